// Stand-in for Minecraft's WorldServer: the server's world, which runs tasks handed to it from other threads at its next tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

public class WorldServer extends World {
	private final List<Runnable> scheduled = new ArrayList<>();

	public WorldServer() {
		super(false);
	}

	/** Runs the task on the server thread, at the start of the next tick. */
	public void func_152344_a(Runnable task) {
		scheduled.add(task);
	}

	@Override
	public void tick() {
		List<Runnable> tasks = new ArrayList<>(scheduled);
		scheduled.clear();
		tasks.forEach(Runnable::run);
		super.tick();
	}
}
