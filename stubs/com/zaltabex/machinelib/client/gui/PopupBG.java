// Replacement for machinelib's PopupBG (the maker's helper library): a component that draws a popup background.
package com.zaltabex.machinelib.client.gui;

public class PopupBG extends GuiComponent {
	public PopupBG(IGuiScreen parent, int x, int y, int sx, int sy, boolean background) {
		super(parent, x, y, sx, sy, background);
	}
}
