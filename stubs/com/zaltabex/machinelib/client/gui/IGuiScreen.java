// Replacement for machinelib's IGuiScreen (the maker's helper library): what components ask of the screen they are on.
package com.zaltabex.machinelib.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IGuiScreen {
	Minecraft getMC();

	ResourceLocation getBackground();

	void setPopup(IGuiComponent popup);

	/** The pointer's position at the last draw. */
	int getMouseX();

	int getMouseY();

	int getGuiLeft();

	int getGuiTop();

	void drawItem(int x, int y, int mouseX, int mouseY, ItemStack stack, int count);

	/** A component's button was pressed: the screen's actionPerformed gets it. */
	void buttonClicked(GuiButton button);
}
