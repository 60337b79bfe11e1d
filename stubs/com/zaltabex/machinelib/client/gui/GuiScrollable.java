// Replacement for machinelib's GuiScrollable (the maker's helper library): a component whose children move by a scroll offset.
package com.zaltabex.machinelib.client.gui;

import javax.vecmath.Vector2f;

import org.lwjgl.input.Mouse;

public class GuiScrollable extends GuiComponent {
	protected int scroll;

	public GuiScrollable(IGuiScreen parent, int x, int y, int sx, int sy) {
		super(parent, x, y, sx, sy);
	}

	/** Scrolls by the wheel while the pointer is over it, 10 pixels a notch, within the children's height. */
	public void handleMouseInput(int mouseX, int mouseY) {
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0 && contains(mouseX, mouseY)) {
			int max = Math.max(0, getContentHeight(0, 0) - sy);
			scroll = Math.max(0, Math.min(max, scroll - wheel / 12));
		}
	}

	@Override
	public boolean mouseClicked(int mx, int my, int mouseButton) {
		if (!contains(mx, my))
			return false;
		for (int i = children.size() - 1; i >= 0; i--)
			if (children.get(i).mouseClicked(mx - x, my - y + scroll, mouseButton))
				return true;
		return onClicked(mx, my, mouseButton);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute) {
		super.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(absolute.x, absolute.y - scroll));
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		super.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(absolute.x, absolute.y - scroll));
	}
}
