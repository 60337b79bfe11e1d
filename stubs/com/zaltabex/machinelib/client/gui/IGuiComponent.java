// Replacement for machinelib's IGuiComponent (the maker's helper library): what a screen asks of a component.
package com.zaltabex.machinelib.client.gui;

import java.io.IOException;

import javax.vecmath.Vector2f;

public interface IGuiComponent {
	boolean contains(int mouseX, int mouseY);

	boolean mouseClicked(int mouseX, int mouseY, int mouseButton);

	void mouseReleased(int mouseX, int mouseY, int state);

	boolean keyTyped(char typedChar, int keyCode) throws IOException;

	void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute);

	void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute);
}
