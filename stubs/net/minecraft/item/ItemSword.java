// Stand-in for Minecraft's ItemSword: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemSword extends Item {
}
