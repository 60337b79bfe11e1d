// Stand-in for Forge's OreDictionary: stacks by ore name, starting with the vanilla names the recipes use.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = 32767;
	private static final Map<String, List<ItemStack>> ORES = new HashMap<>();

	static {
		registerOre("ingotIron", Items.field_151042_j);
		registerOre("ingotGold", Items.field_151043_k);
		registerOre("dyeRed", new ItemStack(Items.field_151100_aR, 1, 1));
		registerOre("dyeGreen", new ItemStack(Items.field_151100_aR, 1, 2));
		registerOre("dyeYellow", new ItemStack(Items.field_151100_aR, 1, 11));
	}

	public static void registerOre(String name, ItemStack stack) {
		getOres(name).add(stack);
	}

	public static void registerOre(String name, Item item) {
		registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, Block block) {
		registerOre(name, Item.func_150898_a(block));
	}

	public static List<ItemStack> getOres(String name) {
		return ORES.computeIfAbsent(name, n -> new ArrayList<>());
	}

	/** Whether a target stack is one of the inputs: same item, and same meta unless the input's is any. */
	public static boolean containsMatch(boolean strict, List<ItemStack> inputs, ItemStack... targets) {
		for (ItemStack input : inputs)
			for (ItemStack target : targets)
				if (!target.func_190926_b() && target.func_77973_b() == input.func_77973_b()
						&& (input.getMetadata() == target.getMetadata() || !strict && input.getMetadata() == WILDCARD_VALUE))
					return true;
		return false;
	}
}
