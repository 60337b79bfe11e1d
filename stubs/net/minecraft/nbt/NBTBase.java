// Stand-in for Minecraft's NBT tag base: a typed value that can be copied and written to bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

/**
 * Reads and writes only int, long, byte-array, string, list and compound tags; any other id is
 * read as a string, where Minecraft also supports bytes, shorts, floats, doubles and more.
 */
public abstract class NBTBase {
	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	public abstract NBTBase copy();

	static NBTBase read(byte id, DataInput in) throws IOException {
		if (id == 10) {
			NBTTagCompound c = new NBTTagCompound();
			c.readBody(in);
			return c;
		}
		if (id == 9) {
			NBTTagList l = new NBTTagList();
			l.readBody(in);
			return l;
		}
		switch (id) {
			case 3: return new Value(id, in.readInt());
			case 4: return new Value(id, in.readLong());
			case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); return new Value(id, b);
			default: return new Value(id, in.readUTF());
		}
	}

	/** An int (3), long (4), byte array (7) or string (8) tag. */
	static final class Value extends NBTBase {
		final byte id;
		final Object value;

		Value(byte id, Object value) {
			this.id = id;
			this.value = value;
		}

		@Override
		public byte getId() {
			return id;
		}

		@Override
		void write(DataOutput out) throws IOException {
			switch (id) {
				case 3: out.writeInt((Integer) value); break;
				case 4: out.writeLong((Long) value); break;
				case 7: out.writeInt(((byte[]) value).length); out.write((byte[]) value); break;
				default: out.writeUTF((String) value);
			}
		}

		@Override
		public NBTBase copy() {
			return new Value(id, value instanceof byte[] ? ((byte[]) value).clone() : value);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Value && ((Value) o).id == id && Objects.deepEquals(((Value) o).value, value);
		}

		@Override
		public int hashCode() {
			return value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
		}
	}
}
