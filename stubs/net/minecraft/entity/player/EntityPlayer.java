// Stand-in for Minecraft's EntityPlayer: UUID, name, world, inventory, held item, opening screens.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer {
	public World field_70170_p;
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	private final String name;
	private final UUID id;

	public EntityPlayer(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
		this.id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public UUID getPersistentID() {
		return id;
	}

	public UUID func_110124_au() {
		return id;
	}

	public String func_70005_c_() {
		return name;
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? field_71071_by.field_70462_a.get(field_71071_by.field_70461_c) : ItemStack.field_190927_a;
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
	}
}
