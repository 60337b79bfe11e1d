// Replacement for machinelib's PacketUtils (the maker's helper library): positions and faces in a ByteBuf, null allowed.
package com.zaltabex.machinelib.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Writes a block position or face into a ByteBuf and reads it back, marking null with a false flag
 * or -1.
 */
public class PacketUtils {
	public static void writeBlockPos(ByteBuf buf, BlockPos pos) {
		buf.writeBoolean(pos != null);
		if (pos != null) {
			buf.writeInt(pos.func_177958_n());
			buf.writeInt(pos.func_177956_o());
			buf.writeInt(pos.func_177952_p());
		}
	}

	public static BlockPos readBlockPos(ByteBuf buf) {
		return buf.readBoolean() ? new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()) : null;
	}

	public static void writeFace(ByteBuf buf, EnumFacing face) {
		buf.writeInt(face == null ? -1 : face.ordinal());
	}

	public static EnumFacing readFace(ByteBuf buf) {
		int i = buf.readInt();
		return i < 0 ? null : EnumFacing.values()[i];
	}
}
