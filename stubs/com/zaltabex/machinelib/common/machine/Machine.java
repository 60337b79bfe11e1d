// Replacement for machinelib's Machine (the maker's helper library): makes and registers a machine's block and tile entity, with a GUI id.
package com.zaltabex.machinelib.common.machine;

import com.zaltabex.machinelib.api.IMachine;
import com.zaltabex.machinelib.common.block.MachineBlock;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class Machine implements IMachine {
	private static int guis = 0;
	private final String modid;
	private final int gui = guis++;
	private final MachineRecipeHandler recipes;
	private final Class<? extends MachineTileEntity> tileEntity;
	public final ResourceLocation background;
	public final List<MachineSlot> slots = new ArrayList<>();
	public ProgressBar progressBar;
	public EnumFacing inSide, outSide;

	protected Machine(String modid, String name, Material mat, SoundType sound, CreativeTabs tab, AxisAlignedBB bb, MachineRecipeHandler recipes, ResourceLocation background, Class<? extends MachineTileEntity> tileEntity) {
		this.modid = modid;
		this.recipes = recipes;
		this.background = background;
		this.tileEntity = tileEntity;
		createBlock(name, mat, sound, bb, tab);
		GameRegistry.registerTileEntity(tileEntity, new ResourceLocation(modid, name));
	}

	protected Block createBlock(String name, Material mat, SoundType sound, AxisAlignedBB bb, CreativeTabs tab) {
		return new MachineBlock(name, mat, sound, bb, this, false, tab);
	}

	public MachineTileEntity createTileEntity() {
		try {
			return tileEntity.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void addSlot(MachineSlot slot, int kind) {
		slot.kind = kind;
		slots.add(slot);
	}

	@Override
	public MachineRecipeHandler getRecipeHandler() {
		return recipes;
	}

	@Override
	public int getGui() {
		return gui;
	}

	@Override
	public String getModid() {
		return modid;
	}
}
