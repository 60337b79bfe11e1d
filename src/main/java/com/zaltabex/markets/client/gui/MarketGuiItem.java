/*
 * An item icon that, on a right click, hands its screen a 50 by 50 ItemDropDown at the cursor
 * through setPopup. Other buttons fall through to GuiItem's click handling.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiItem;
import com.zaltabex.machinelib.client.gui.IGuiScreen;
import com.zaltabex.machinelib.client.gui.ItemDropDown;

import net.minecraft.item.ItemStack;

public class MarketGuiItem extends GuiItem {

	public MarketGuiItem(IGuiScreen parent, ItemStack stack, int count, int x, int y, int sx, int sy) {
		super(parent, stack, count, x, y, sx, sy);
	}

	@Override
	public boolean onClicked(int mx, int my, int mouseButton) {
		if (mouseButton == 1) {
			parent.setPopup(new ItemDropDown(parent, getStack(), mx, my, 50, 50));
			return true;
		}
		return super.onClicked(mx, my, mouseButton);
	}

}
