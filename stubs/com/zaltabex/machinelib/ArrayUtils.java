// Replacement for machinelib's ArrayUtils (the maker's helper library): stack list copies.
package com.zaltabex.machinelib;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ArrayUtils {
	/** Adds a copy of every stack of from to to, and returns to. */
	public static List<ItemStack> deepCopyI(List<ItemStack> from, List<ItemStack> to) {
		for (ItemStack s : from)
			to.add(s.func_77946_l());
		return to;
	}
}
