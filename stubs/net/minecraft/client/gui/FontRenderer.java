// Stand-in for Minecraft's FontRenderer: a plain 6-pixel width per character; drawn text is recorded.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	public int func_78276_b(String text, int x, int y, int color) {
		Minecraft.func_71410_x().shown.add(text);
		return x + func_78256_a(text);
	}

	public int func_78256_a(String text) {
		return text.length() * 6;
	}
}
