// Stand-in for Minecraft's ItemBow: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemBow extends Item {
}
