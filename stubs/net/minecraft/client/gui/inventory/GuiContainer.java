// Stand-in for Minecraft's GuiContainer: a centred panel over a Container whose slots take clicks.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Every slot click goes in as a plain pickup, without Minecraft's shift-click moves, drags or
 * throws outside the panel, and drawing lists slot items as text instead of rendering them.
 */
public abstract class GuiContainer extends GuiScreen {
	protected int field_146999_f = 176, field_147000_g = 166;
	protected int field_147003_i, field_147009_r;
	public final Container field_147002_h;

	public GuiContainer(Container container) {
		field_147002_h = container;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (Slot s : field_147002_h.inventorySlots) {
			ItemStack stack = s.func_75211_c();
			if (!stack.func_190926_b())
				field_146297_k.shown.add(stack.func_82833_r() + " x" + stack.func_190916_E());
		}
		func_146979_b(mouseX, mouseY);
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		int x = mouseX - field_147003_i, y = mouseY - field_147009_r;
		for (Slot s : field_147002_h.inventorySlots)
			if (x >= s.xPos - 1 && x < s.xPos + 17 && y >= s.yPos - 1 && y < s.yPos + 17) {
				func_184098_a(s, s.slotNumber, mouseButton, ClickType.PICKUP);
				return;
			}
	}

	protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type) {
		if (slot != null)
			field_147002_h.slotClick(slot.slotNumber, mouseButton, type, field_146297_k.field_71439_g);
	}
}
