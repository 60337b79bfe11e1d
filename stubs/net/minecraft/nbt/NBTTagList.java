// Stand-in for Minecraft's NBTTagList: an ordered, iterable list of tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps tags in order; unlike Minecraft's appendTag, adding accepts a tag whose type differs from
 * the list's.
 */
public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	private final List<NBTBase> list = new ArrayList<>();

	@Override
	public byte getId() {
		return 9;
	}

	byte elementType() {
		return list.isEmpty() ? 0 : list.get(0).getId();
	}

	@Override
	void write(DataOutput out) throws IOException {
		out.writeByte(elementType());
		out.writeInt(list.size());
		for (NBTBase t : list)
			t.write(out);
	}

	void readBody(DataInput in) throws IOException {
		byte id = in.readByte();
		for (int n = in.readInt(); n > 0; n--)
			list.add(read(id, in));
	}

	public void func_74742_a(NBTBase tag) {
		list.add(tag);
	}

	@Override
	public NBTTagList copy() {
		NBTTagList l = new NBTTagList();
		list.forEach(t -> l.list.add(t.copy()));
		return l;
	}

	@Override
	public Iterator<NBTBase> iterator() {
		return list.iterator();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list);
	}

	@Override
	public int hashCode() {
		return list.hashCode();
	}
}
