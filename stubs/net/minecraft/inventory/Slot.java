// Stand-in for Minecraft's Slot: one slot of an item handler at a position on the screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Wraps one ItemStackHandler slot, like Forge's SlotItemHandler rather than Minecraft's
 * IInventory-based Slot.
 */
public class Slot {
	private final ItemStackHandler handler;
	private final int index;
	public final int xPos, yPos;
	public int slotNumber;

	public Slot(ItemStackHandler handler, int index, int x, int y) {
		this.handler = handler;
		this.index = index;
		this.xPos = x;
		this.yPos = y;
	}

	public ItemStack func_75211_c() {
		return handler.getStackInSlot(index);
	}

	public void putStack(ItemStack stack) {
		handler.setStackInSlot(index, stack);
	}

	public boolean isItemValid(ItemStack stack) {
		return handler.isItemValid(index, stack);
	}

	public int getItemStackLimit(ItemStack stack) {
		return Math.min(handler.getSlotLimit(index), stack.func_77976_d());
	}
}
