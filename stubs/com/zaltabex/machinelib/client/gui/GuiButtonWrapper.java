// Replacement for machinelib's GuiButtonWrapper (the maker's helper library): a button component; a left click runs its action or reaches the screen.
package com.zaltabex.machinelib.client.gui;

import javax.vecmath.Vector2f;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonWrapper extends GuiComponent {
	private final int id;
	private final String label;
	private final Runnable action;

	public GuiButtonWrapper(IGuiScreen parent, int id, String label, int x, int y, int sx, int sy) {
		this(parent, id, label, x, y, sx, sy, null);
	}

	public GuiButtonWrapper(IGuiScreen parent, int id, String label, int x, int y, int sx, int sy, Runnable action) {
		super(parent, x, y, sx, sy);
		this.id = id;
		this.label = label;
		this.action = action;
	}

	@Override
	public boolean onClicked(int mx, int my, int mouseButton) {
		if (mouseButton != 0)
			return false;
		if (action != null)
			action.run();
		else
			parent.buttonClicked(new GuiButton(id, x, y, sx, sy, label));
		return true;
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		parent.getMC().field_71466_p.func_78276_b(label, (int) absolute.x + x, (int) absolute.y + y, 0xFFFFFF);
	}
}
