// Replacement for machinelib's MachineBlock (the maker's helper library): a registered block whose right-click opens its machine's screen.
package com.zaltabex.machinelib.common.block;

import com.zaltabex.machinelib.common.machine.Machine;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class MachineBlock extends Block {
	protected Machine machine;
	protected Block lit, unlit;

	public MachineBlock(String name, Material mat, SoundType sound, AxisAlignedBB bb, Machine machine, boolean ticking, CreativeTabs tab, AxisAlignedBB... collisionBoxes) {
		super(mat);
		this.machine = machine;
		func_149663_c(name).setRegistryName(machine.getModid(), name).func_149672_a(sound).func_149647_a(tab);
		ForgeRegistries.BLOCKS.register(this);
		ForgeRegistries.ITEMS.register(new ItemBlock(this).setRegistryName(getRegistryName()));
	}

	public void setLit(Block lit) {
		this.lit = lit;
	}

	public void setUnLit(Block unlit) {
		this.unlit = unlit;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return machine.createTileEntity();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.field_72995_K) {
			player.openGui(machine.getModid(), machine.getGui(), world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			((MachineTileEntity) world.func_175625_s(pos)).addPlayer((EntityPlayerMP) player);
		}
		return true;
	}
}
