// Stand-in for Minecraft's ITickable: tile entities the world updates every tick.
package net.minecraft.util;

public interface ITickable {
	void func_73660_a();
}
