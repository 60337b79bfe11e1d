// Stand-in for Minecraft's GuiScreen: buttons, mouse input from Mouse, keys, Escape closes.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

/**
 * Lays out buttons and routes mouse presses and keys much as Minecraft's screen does, but fires no
 * Forge action events, has no drag handling, and takes typed keys through handleKey instead of
 * reading the Keyboard device.
 */
public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	protected FontRenderer field_146289_q;
	public int field_146294_l, field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	protected <T extends GuiButton> T func_189646_b(T button) {
		field_146292_n.add(button);
		return button;
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	public void func_146281_b() {
	}

	public void func_146278_c(int tint) {
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton b : field_146292_n)
			b.drawButton(field_146297_k);
	}

	/** A key typed on the keyboard. */
	public void handleKey(char typedChar, int keyCode) throws IOException {
		func_73869_a(typedChar, keyCode);
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == 1)
			field_146297_k.func_147108_a(null);
	}

	/** Handles the current Mouse event: a press clicks, a release releases. */
	public void func_146274_d() throws IOException {
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		if (Mouse.getEventButton() < 0)
			return;
		if (Mouse.getEventButtonState())
			func_73864_a(x, y, Mouse.getEventButton());
		else
			func_146286_b(x, y, Mouse.getEventButton());
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0)
			for (GuiButton b : new ArrayList<>(field_146292_n))
				if (b.mousePressed(mouseX, mouseY))
					func_146284_a(b);
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
	}
}
