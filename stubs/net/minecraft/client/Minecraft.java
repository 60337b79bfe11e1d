// Stand-in for Minecraft's client: player, world, font, display 854x480, texture manager, current screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public EntityPlayer field_71439_g;
	public World field_71441_e;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final int field_71443_c = 854, field_71440_d = 480;
	public GuiScreen field_71462_r;
	private final TextureManager textures = new TextureManager();
	/** Work for the next frame, such as showing a screen a server opened. */
	public final List<Runnable> nextFrame = new ArrayList<>();
	/** What the last frame showed, as text: the strings drawn, and items as "name xcount". */
	public final List<String> shown = new ArrayList<>();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureManager func_110434_K() {
		return textures;
	}

	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null)
			field_71462_r.func_146281_b();
		field_71462_r = screen;
		if (screen != null)
			screen.setWorldAndResolution(this, field_71443_c / 2, field_71440_d / 2);
	}
}
