// Stand-in for Minecraft's NBTTagCompound: named tags with Minecraft's defaults for missing keys.
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Bytes hold only the body and end byte, without the root type and name Minecraft's files carry.
 */
public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void readBody(DataInput in) throws IOException {
		for (byte id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			tags.put(key, read(id, in));
		}
	}

	public byte[] toBytes() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			write(new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	public static NBTTagCompound fromBytes(byte[] data) {
		NBTTagCompound c = new NBTTagCompound();
		try {
			c.readBody(new DataInputStream(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return c;
	}

	@Override
	public NBTTagCompound copy() {
		NBTTagCompound c = new NBTTagCompound();
		tags.forEach((k, v) -> c.tags.put(k, v.copy()));
		return c;
	}

	private Object get(String key, int type) {
		NBTBase t = tags.get(key);
		return t instanceof Value && t.getId() == type ? ((Value) t).value : null;
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new Value((byte) 3, value));
	}

	/**
	 * Only int tags read; Minecraft's getInteger converts any numeric tag.
	 */
	public int func_74762_e(String key) {
		Object v = get(key, 3);
		return v == null ? 0 : (Integer) v;
	}

	public void setLong(String key, long value) {
		tags.put(key, new Value((byte) 4, value));
	}

	public long getLong(String key) {
		Object v = get(key, 4);
		return v == null ? 0 : (Long) v;
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, new Value((byte) 8, value));
	}

	public String func_74779_i(String key) {
		Object v = get(key, 8);
		return v == null ? "" : (String) v;
	}

	public void func_74773_a(String key, byte[] value) {
		tags.put(key, new Value((byte) 7, value));
	}

	public byte[] func_74770_j(String key) {
		Object v = get(key, 7);
		return v == null ? new byte[0] : (byte[]) v;
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase t = tags.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase t = tags.get(key);
		// A stored empty list has type 0, so another type gets a new list; Minecraft returns the
		// stored one.
		return t instanceof NBTTagList && ((NBTTagList) t).elementType() == type ? (NBTTagList) t : new NBTTagList();
	}

	public void func_186854_a(String key, UUID id) {
		setLong(key + "Most", id.getMostSignificantBits());
		setLong(key + "Least", id.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key) {
		return new UUID(getLong(key + "Most"), getLong(key + "Least"));
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/**
	 * In Minecraft 99 matches any numeric tag; here it matches none.
	 */
	public boolean func_150297_b(String key, int type) {
		return tags.containsKey(key) && tags.get(key).getId() == type;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
