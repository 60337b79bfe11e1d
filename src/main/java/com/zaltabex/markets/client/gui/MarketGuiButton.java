/*
 * Adds nothing to GuiButton: the constructor passes every argument to it unchanged.
 */
package com.zaltabex.markets.client.gui;

import net.minecraft.client.gui.GuiButton;

public class MarketGuiButton extends GuiButton {

	public MarketGuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		super(buttonId, x, y, widthIn, heightIn, buttonText);
	}

}
