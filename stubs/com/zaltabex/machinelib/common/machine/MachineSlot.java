// Replacement for machinelib's MachineSlot (the maker's helper library): a slot's limit, position and filter.
package com.zaltabex.machinelib.common.machine;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

public class MachineSlot {
	public static final int INPUT = 0, TOOL = 1, OUTPUT = 2;
	public final int limit, x, y;
	public final Predicate<ItemStack> filter;
	public int kind = INPUT;

	public MachineSlot(int limit, int x, int y) {
		this(limit, x, y, s -> true);
	}

	public MachineSlot(int limit, int x, int y, Predicate<ItemStack> filter) {
		this.limit = limit;
		this.x = x;
		this.y = y;
		this.filter = filter;
	}
}
