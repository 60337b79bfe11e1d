// Stand-in for Minecraft's Container: the slots of an open screen and the pick-up / put-down click.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Ignores the click type and returns nothing, so every click acts as a pickup, unlike Minecraft's
 * slotClick, which returns a stack and handles shift, swap, throw and drag clicks.
 */
public abstract class Container {
	public final List<Slot> inventorySlots = new ArrayList<>();

	protected Slot addSlot(Slot slot) {
		slot.slotNumber = inventorySlots.size();
		inventorySlots.add(slot);
		return slot;
	}

	/** A left click moves the whole stack, a right click one item or half of the slot. */
	public void slotClick(int slotId, int button, ClickType type, EntityPlayer player) {
		Slot slot = inventorySlots.get(slotId);
		InventoryPlayer inv = player.field_71071_by;
		ItemStack held = inv.getItemStack(), in = slot.func_75211_c();
		boolean same = ItemStack.func_179545_c(held, in) && Objects.equals(held.func_77978_p(), in.func_77978_p());
		if (in.func_190926_b() && !held.func_190926_b() && slot.isItemValid(held)) {
			int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.getItemStackLimit(held));
			ItemStack put = held.func_77946_l();
			put.func_190920_e(n);
			held.func_190918_g(n);
			slot.putStack(put);
		} else if (!in.func_190926_b() && held.func_190926_b()) {
			int n = button == 0 ? in.func_190916_E() : (in.func_190916_E() + 1) / 2;
			ItemStack take = in.func_77946_l();
			take.func_190920_e(n);
			in.func_190918_g(n);
			slot.putStack(in.func_190926_b() ? ItemStack.field_190927_a : in);
			inv.setItemStack(take);
		} else if (same && slot.isItemValid(held)) {
			int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.getItemStackLimit(held) - in.func_190916_E());
			if (n > 0) {
				in.func_190917_f(n);
				held.func_190918_g(n);
			}
		} else if (same && held.func_190916_E() + in.func_190916_E() <= held.func_77976_d()) {
			held.func_190917_f(in.func_190916_E());
			slot.putStack(ItemStack.field_190927_a);
		} else if (!held.func_190926_b() && !in.func_190926_b() && slot.isItemValid(held) && held.func_190916_E() <= slot.getItemStackLimit(held)) {
			slot.putStack(held);
			inv.setItemStack(in);
		}
		if (inv.getItemStack().func_190926_b())
			inv.setItemStack(ItemStack.field_190927_a);
	}
}
