package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiItem;
import com.zaltabex.machinelib.client.gui.IGuiScreen;
import com.zaltabex.machinelib.client.gui.ItemDropDown;

import net.minecraft.item.ItemStack;

public class SearchableItem extends GuiItem {

	public SearchableItem(IGuiScreen parent, ItemStack stack, int count, int x, int y, int sx, int sy) {
		super(parent, stack, count, x, y, sx, sy);
	}
	
	@Override
	public boolean mouseClicked(int mx, int my, int mouseButton) {
		// A right click on the item opens an item dropdown at the mouse. Other buttons keep the
		// normal item behaviour.
		if(mouseButton == 1 && contains(mx, my)) {
			parent.setPopup(new ItemDropDown(parent, getStack(), parent.getMouseX(), parent.getMouseY(), 60, 40));
			return true;
		}
		return super.mouseClicked(mx, my, mouseButton);
	}

}
