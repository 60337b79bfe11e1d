/*
 * Holds fee settings: a warehouse position and face, an owner wallet position and face, a fixed
 * fee stack and a percentage fee. toBuffer and fromBuffer share one field order. The NBT form
 * wraps those same bytes as a byte array under the key buffer, so both persistence paths use the
 * same layout.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.machinelib.common.network.PacketUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class FleeSettings {
    public BlockPos warehouse, ownerWallet;
    public EnumFacing warehouseFace, ownerWalletFace;
    public ItemStack fixedFee = ItemStack.field_190927_a;
    public float percentFee = 0;

    public static FleeSettings fromBuffer(ByteBuf buf){
        FleeSettings f = new FleeSettings();
        f.warehouse = PacketUtils.readBlockPos(buf);
        f.warehouseFace = PacketUtils.readFace(buf);
        f.ownerWallet = PacketUtils.readBlockPos(buf);
        f.ownerWalletFace = PacketUtils.readFace(buf);
        f.fixedFee = ByteBufUtils.readItemStack(buf);
        f.percentFee = buf.readFloat();
        return f;
    }

    public void toBuffer(ByteBuf buf){
        PacketUtils.writeBlockPos(buf, warehouse);
        PacketUtils.writeFace(buf, warehouseFace);
        PacketUtils.writeBlockPos(buf, ownerWallet);
        PacketUtils.writeFace(buf, ownerWalletFace);
        ByteBufUtils.writeItemStack(buf, fixedFee);
        // Written last, so fromBuffer reads it after the fixed fee stack.
        buf.writeFloat(percentFee);
    }

    public static FleeSettings fromNBT(NBTTagCompound comp) {
        // Type id 7 is NBT's byte-array type. A missing, differently typed or empty entry yields a
        // default instance with null positions and faces, an empty fixed fee and a zero percent
        // fee.
        if (!comp.func_150297_b("buffer", 7))
            return new FleeSettings();
        byte[] data = comp.func_74770_j("buffer");
        if (data.length == 0)
            return new FleeSettings();
        return fromBuffer(Unpooled.wrappedBuffer(data));
    }

    public NBTBase toNBT() {
        NBTTagCompound comp = new NBTTagCompound();
        ByteBuf buf = Unpooled.buffer();
        this.toBuffer(buf);
        // Sizes the array to exactly the bytes toBuffer wrote, so the stored entry holds the
        // layout fromBuffer expects.
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        comp.func_74773_a("buffer", data);
        return comp;
    }
}
