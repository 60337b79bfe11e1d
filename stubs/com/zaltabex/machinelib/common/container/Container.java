// Replacement for machinelib's Container (the maker's helper library): a machine with plain slots and no recipes.
package com.zaltabex.machinelib.common.container;

import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.machine.Machine;
import com.zaltabex.machinelib.common.machine.MachineSlot;
import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;

public class Container extends Machine {
	public Container(String modid, String name, Material mat, SoundType sound, AxisAlignedBB bb, Class<? extends MachineTileEntity> tileEntity) {
		super(modid, name, mat, sound, null, bb, new MachineRecipeHandler(), null, tileEntity);
	}

	public Container addSlot(MachineSlot slot) {
		addSlot(slot, MachineSlot.INPUT);
		return this;
	}
}
