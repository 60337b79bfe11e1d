/*
 * Market block whose right-click, on the server side only, either runs the fluid-handler
 * interaction when the held stack carries the item fluid capability, or opens the machine's GUI
 * and adds the player to the tile at that position. Everything else is inherited from
 * MachineBlock.
 */
package com.zaltabex.markets.common.blocks;

import com.zaltabex.machinelib.common.block.MachineBlock;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.machine.Machine;
import com.zaltabex.markets.Main;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class MarketBlock extends MachineBlock
{

    public MarketBlock(String name, Material mat, SoundType sound, AxisAlignedBB bb, Machine machine, boolean ticking, CreativeTabs tab, AxisAlignedBB... collisionBoxes) {
        super(name, mat, sound, bb, machine, ticking, tab, collisionBoxes);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Work happens only when worldIn.field_72995_K is false; otherwise the method just falls
        // through to return true.
        if (!worldIn.field_72995_K)
        {
            ItemStack holding = playerIn.func_184586_b(hand);
            // The fluid path returns FluidUtil's result directly, so the GUI is never opened while
            // holding a fluid-capable item, and a failed interaction reports the click as not
            // handled.
            if (holding.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null)) {
                return FluidUtil.interactWithFluidHandler(playerIn, hand, worldIn, pos, facing);
            } else {
                // This path needs the tile at pos to be a MachineTileEntity and the player an
                // EntityPlayerMP, since both are cast. Adding the player after opening the GUI is
                // what lets MarketTileEntity.addPlayer claim an owner.
                playerIn.openGui(Main.instance, machine.getGui(), worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                ((MachineTileEntity) worldIn.func_175625_s(pos)).addPlayer((EntityPlayerMP) playerIn);
            }
        }
        // Every path except the fluid one reports the click as handled.
        return true;
    }
}
