// Replacement for machinelib's BasicMachine (the maker's helper library): a machine with inputs, tools, outputs and a progress bar.
package com.zaltabex.machinelib.common.machine;

import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

public class BasicMachine extends Machine {
	public BasicMachine(String modid, String name, String realname, Material mat, SoundType sound, CreativeTabs tab, AxisAlignedBB bb, MachineRecipeHandler recipes, ResourceLocation background, Class<? extends MachineTileEntity> tileEntity) {
		super(modid, name, mat, sound, tab, bb, recipes, background, tileEntity);
	}

	public BasicMachine addIinput(MachineSlot slot) {
		addSlot(slot, MachineSlot.INPUT);
		return this;
	}

	public BasicMachine addItemToolinput(MachineSlot slot) {
		addSlot(slot, MachineSlot.TOOL);
		return this;
	}

	public BasicMachine addIoutput(MachineSlot slot) {
		addSlot(slot, MachineSlot.OUTPUT);
		return this;
	}

	public BasicMachine setProgressBar(ProgressBar bar) {
		progressBar = bar;
		return this;
	}

	public BasicMachine setInSide(EnumFacing side) {
		inSide = side;
		return this;
	}

	public BasicMachine setOutSide(EnumFacing side) {
		outSide = side;
		return this;
	}
}
