// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under plain names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Registers each item under minecraft:name on class load; the bow gets a stack limit of one but,
 * unlike Minecraft's, no durability.
 */
public class Items {
	public static final Item field_151074_bl = item("gold_nugget", new Item());
	public static final Item field_151100_aR = item("dye", new Item());
	public static final Item field_151121_aF = item("paper", new Item());
	public static final Item field_151122_aG = item("book", new Item());
	public static final Item field_151034_e = item("apple", new ItemFood());
	public static final Item field_151172_bF = item("carrot", new ItemFood());
	public static final Item field_151168_bH = item("baked_potato", new ItemFood());
	public static final Item field_151082_bd = item("beef", new ItemFood());
	public static final Item field_151032_g = item("arrow", new ItemArrow());
	public static final Item field_151031_f = item("bow", new ItemBow()).func_77625_d(1);
	public static final Item field_151103_aS = item("bone", new Item());
	public static final Item field_151066_bu = item("cauldron", new Item());
	public static final Item field_151042_j = item("iron_ingot", new Item());
	public static final Item field_151043_k = item("gold_ingot", new Item());

	static Item item(String name, Item item) {
		item.setRegistryName("minecraft:" + name).func_77655_b(name);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
