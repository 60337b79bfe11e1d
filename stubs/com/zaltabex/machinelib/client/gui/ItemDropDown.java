// Replacement for machinelib's ItemDropDown (the maker's helper library): two buttons for an item, product (7) and currency (8).
package com.zaltabex.machinelib.client.gui;

import net.minecraft.item.ItemStack;

public class ItemDropDown extends GuiComponent {
	public ItemStack stack;

	public ItemDropDown(IGuiScreen parent, ItemStack stack, int x, int y, int sx, int sy) {
		super(parent, x, y, sx, sy, true);
		this.stack = stack;
		addChild(new GuiButtonWrapper(parent, 7, "Product", 0, 0, sx, sy / 2));
		addChild(new GuiButtonWrapper(parent, 8, "Currency", 0, sy / 2, sx, sy / 2));
	}
}
