/*
 * Turns the location stored on an address stack into an item handler. getBP rebuilds the block
 * position from x, y and z, and getFace maps f back to a facing. getHandler then asks the tile
 * entity at that position for the item-handler capability on that face, returning null if any step
 * finds nothing.
 */
package com.zaltabex.markets.common.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class Address extends ItemBase {
    public Address(String name, String... oreTag) {
        super(name, oreTag);
    }

    public BlockPos getBP(ItemStack stack){
        NBTTagCompound tag = stack.func_77978_p();
        // Only the presence of x decides whether a position exists; y and z are read without their
        // own check.
        if (tag != null && tag.func_74764_b("x")){
            return new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
        }else{return null;}
    }
    public EnumFacing getFace(ItemStack stack){
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null){
            // Uses the ordinal that CTEventHandler stored under f as an index into
            // EnumFacing.values().
            return EnumFacing.values()[tag.func_74762_e("f")];
        }else{return null;}
    }

    public IItemHandler getHandler(World world, ItemStack stack){
        BlockPos pos = getBP(stack);
        if (pos != null){
            TileEntity te = world.func_175625_s(pos);
            if (te != null){
                // The face from getFace picks which side's handler the tile entity is asked for.
                Object handy = te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, getFace(stack));
                if (handy != null && handy instanceof IItemHandler){
                    return (IItemHandler) handy;
                }
            }
        }
        return null;
    }
}
