// Replacement for machinelib's GuiComponent (the maker's helper library): a box with children placed relative to it.
package com.zaltabex.machinelib.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector2f;

public class GuiComponent implements IGuiComponent {
	protected final IGuiScreen parent;
	public int x, y, sx, sy;
	/** Whether a background is drawn. */
	protected final boolean background;
	protected final List<GuiComponent> children = new ArrayList<>();

	public GuiComponent(IGuiScreen parent, int x, int y, int sx, int sy) {
		this(parent, x, y, sx, sy, false);
	}

	public GuiComponent(IGuiScreen parent, int x, int y, int sx, int sy, boolean background) {
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.sx = sx;
		this.sy = sy;
		this.background = background;
	}

	public void addChild(GuiComponent child) {
		children.add(child);
	}

	public void clearChildren() {
		children.clear();
	}

	@Override
	public boolean contains(int mx, int my) {
		return mx >= x && my >= y && mx < x + sx && my < y + sy;
	}

	/** Outside: false. Else the children, topmost first, with the position made relative; else onClicked. */
	@Override
	public boolean mouseClicked(int mx, int my, int mouseButton) {
		if (!contains(mx, my))
			return false;
		for (int i = children.size() - 1; i >= 0; i--)
			if (children.get(i).mouseClicked(mx - x, my - y, mouseButton))
				return true;
		return onClicked(mx, my, mouseButton);
	}

	public boolean onClicked(int mx, int my, int mouseButton) {
		return false;
	}

	@Override
	public void mouseReleased(int mx, int my, int state) {
		for (GuiComponent c : new ArrayList<>(children))
			c.mouseReleased(mx - x, my - y, state);
	}

	/** True when a child took the key. */
	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		for (GuiComponent c : new ArrayList<>(children))
			if (c.keyTyped(typedChar, keyCode))
				return true;
		return false;
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute) {
		for (GuiComponent c : new ArrayList<>(children))
			c.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(absolute.x + x, absolute.y + y));
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		for (GuiComponent c : new ArrayList<>(children))
			c.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(absolute.x + x, absolute.y + y));
	}

	/** The lowest edge of this component and its children, from the given offset. */
	public int getContentHeight(int xOffset, int yOffset) {
		int h = yOffset + sy;
		for (GuiComponent c : children)
			h = Math.max(h, c.getContentHeight(xOffset + c.x, yOffset + c.y));
		return h;
	}
}
