// Stand-in for FML's NetworkRegistry: channels, GUI handlers, and the queue of messages in flight.
package net.minecraftforge.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
	/** Deliveries waiting for the next frame, in send order. */
	public final List<Runnable> inFlight = new ArrayList<>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
		guiHandlers.put(mod.getClass().getAnnotation(Mod.class).modid(), handler);
	}

	/** The server element is made at once; when there is one, the player's client shows its screen next frame. */
	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		Minecraft mc = Minecraft.func_71410_x();
		if (handler.getServerGuiElement(id, player, world, x, y, z) != null && player == mc.field_71439_g)
			mc.nextFrame.add(() -> mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, player, mc.field_71441_e, x, y, z)));
	}
}
