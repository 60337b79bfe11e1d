// Replacement for machinelib's GuiItem (the maker's helper library): an item with a count, drawn through the screen.
package com.zaltabex.machinelib.client.gui;

import javax.vecmath.Vector2f;

import net.minecraft.item.ItemStack;

public class GuiItem extends GuiComponent {
	private final ItemStack stack;
	private int count;

	public GuiItem(IGuiScreen parent, ItemStack stack, int count, int x, int y, int sx, int sy) {
		super(parent, x, y, sx, sy);
		this.stack = stack;
		this.count = count;
	}

	public ItemStack getStack() {
		return stack;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		parent.drawItem((int) absolute.x + x, (int) absolute.y + y, mouseX, mouseY, stack, count);
	}
}
