// Stand-in for Minecraft's GuiButton: id, label and area in screen coordinates.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * A press hits without Minecraft's enabled and visible checks, and drawing records only the label.
 */
public class GuiButton extends Gui {
	public final int field_146127_k;
	public final int x, y, width, height;
	public final String displayString;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_146127_k = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public boolean mousePressed(int mouseX, int mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void drawButton(Minecraft mc) {
		mc.field_71466_p.func_78276_b(displayString, x, y, 0xFFFFFF);
	}
}
