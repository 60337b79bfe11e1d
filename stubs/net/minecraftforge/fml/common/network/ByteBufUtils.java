// Stand-in for FML's ByteBufUtils: strings, tags and item stacks in a ByteBuf.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeUTF8String(ByteBuf buf, String s) {
		byte[] data = s.getBytes(StandardCharsets.UTF_8);
		// The length is a four-byte int, whereas FML writes a varint, so the bytes here are laid
		// out differently from FML's.
		buf.writeInt(data.length);
		buf.writeBytes(data);
	}

	public static String readUTF8String(ByteBuf buf) {
		byte[] data = new byte[buf.readInt()];
		buf.readBytes(data);
		return new String(data, StandardCharsets.UTF_8);
	}

	public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
		if (tag == null) {
			// A length of -1 marks a null tag; this framing belongs to this stub, not to FML.
			buf.writeInt(-1);
			return;
		}
		byte[] data = tag.toBytes();
		buf.writeInt(data.length);
		buf.writeBytes(data);
	}

	public static NBTTagCompound readTag(ByteBuf buf) {
		int n = buf.readInt();
		if (n < 0)
			return null;
		byte[] data = new byte[n];
		buf.readBytes(data);
		return NBTTagCompound.fromBytes(data);
	}

	public static void writeItemStack(ByteBuf buf, ItemStack stack) {
		writeTag(buf, stack.func_190926_b() ? null : stack.func_77955_b(new NBTTagCompound()));
	}

	/** An empty stack reads as ItemStack.EMPTY itself. */
	public static ItemStack readItemStack(ByteBuf buf) {
		NBTTagCompound tag = readTag(buf);
		ItemStack stack = tag == null ? ItemStack.field_190927_a : new ItemStack(tag);
		return stack.func_190926_b() ? ItemStack.field_190927_a : stack;
	}
}
