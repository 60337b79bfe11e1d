// Replacement for machinelib's ToolIngredient (the maker's helper library): a tool that must sit in a tool slot and is not consumed.
package com.zaltabex.machinelib.common.recipe;

import net.minecraft.item.ItemStack;

public class ToolIngredient {
	final boolean anyMeta;
	final ItemStack stack;

	public ToolIngredient(boolean oreDict, ItemStack stack) {
		this.anyMeta = oreDict;
		this.stack = stack;
	}

	/** A damageable tool matches at any wear (its meta is its damage). */
	boolean test(ItemStack s) {
		return MachineRecipe.sameItem(anyMeta || stack.func_77973_b().getMaxDamage() > 0, stack, s);
	}
}
