// Replacement for machinelib's ItemModificationRecipe (the maker's helper library): a recipe whose output is made from its input.
package com.zaltabex.machinelib.common.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

public class ItemModificationRecipe extends MachineRecipe {
	private final Predicate<ItemStack> isInput;
	/** The tools matched for the output being made. */
	protected List<ItemStack> lastToolInputs;

	public ItemModificationRecipe(Predicate<ItemStack> isInput, int time) {
		super(time);
		this.isInput = isInput;
	}

	@Override
	protected boolean accepts(ItemStack input) {
		return isInput.test(input);
	}

	@Override
	protected List<ItemStack> outputs(ItemStack input, List<ItemStack> tools) {
		lastToolInputs = tools;
		List<ItemStack> made = new ArrayList<>();
		made.add(getOutput(input, Collections.emptyList()));
		return made;
	}

	public ItemStack getOutput(ItemStack origin, List<String> lastTextInputs) {
		ItemStack out = origin.func_77946_l();
		out.func_190920_e(1);
		return out;
	}
}
