// Stand-in for Minecraft's EntityPlayer: UUID, name, world, position, inventory, held item, opening screens.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer {
	public World field_70170_p;
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	/** Where the player stands; a new player is at the world's spawn. */
	public double posX = 0.5, posY = 65, posZ = 0.5;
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

	/** The squared distance from the player to the block's corner. */
	public double func_174818_b(BlockPos pos) {
		double dx = pos.func_177958_n() - posX, dy = pos.func_177956_o() - posY, dz = pos.func_177952_p() - posZ;
		return dx * dx + dy * dy + dz * dz;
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
