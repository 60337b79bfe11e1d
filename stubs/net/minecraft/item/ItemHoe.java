// Stand-in for Minecraft's ItemHoe: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemHoe extends Item {
}
