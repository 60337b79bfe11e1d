// Replacement for machinelib's GuiTextLabel (the maker's helper library): a line of coloured text.
package com.zaltabex.machinelib.client.gui;

import javax.vecmath.Vector2f;

public class GuiTextLabel extends GuiComponent {
	private String text;
	private int color;

	public GuiTextLabel(IGuiScreen parent, int x, int y, int sx, int sy, String text, int color) {
		super(parent, x, y, sx, sy);
		this.text = text;
		this.color = color;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		parent.getMC().field_71466_p.func_78276_b(text, (int) absolute.x + x, (int) absolute.y + y, color);
	}
}
