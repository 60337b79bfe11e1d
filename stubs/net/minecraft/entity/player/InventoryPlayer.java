// Stand-in for Minecraft's InventoryPlayer: 36 main slots, the selected hotbar slot, the stack on the mouse.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
	public int field_70461_c;
	private ItemStack held = ItemStack.field_190927_a;

	public ItemStack getItemStack() {
		return held;
	}

	public void setItemStack(ItemStack stack) {
		held = stack;
	}

	/** Merges the stack into the inventory: first into equal stacks, then into empty slots. */
	public void add(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
				ItemStack s = field_70462_a.get(i);
				if (pass == 1 && s.func_190926_b()) {
					field_70462_a.set(i, stack.func_77946_l());
					stack.func_190920_e(0);
				} else if (pass == 0 && ItemStack.func_179545_c(s, stack) && Objects.equals(s.func_77978_p(), stack.func_77978_p())) {
					int n = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
					s.func_190917_f(n);
					stack.func_190918_g(n);
				}
			}
	}
}
