// Stand-in for Minecraft's TileEntityFurnace: only its fuel rule (items of wooden blocks burn).
package net.minecraft.tileentity;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
	public static boolean func_145954_b(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).getBlock().material == Material.field_151575_d;
	}
}
