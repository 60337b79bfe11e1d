// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, with their items.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers each block with an ItemBlock when loaded; unlike Minecraft, air is never registered.
 */
public class Blocks {
	public static final Block field_150350_a = new Block(Material.OTHER).func_149663_c("air").setRegistryName("minecraft:air");
	public static final Block field_150344_f = block("planks", new Block(Material.field_151575_d));
	public static final Block field_150486_ae = block("chest", new BlockChest());
	public static final Block field_150447_bR = block("trapped_chest", new BlockChest());
	public static final Block field_150354_m = block("sand", new Block(Material.OTHER));

	static Block block(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.func_149663_c(name).setRegistryName("minecraft:" + name));
		Items.item(name, new ItemBlock(block));
		return block;
	}
}
