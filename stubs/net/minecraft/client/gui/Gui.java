// Stand-in for Minecraft's Gui: textured rectangles, no-ops (no renderer here).
package net.minecraft.client.gui;

public class Gui {
	public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
	}
}
