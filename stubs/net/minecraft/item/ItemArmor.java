// Stand-in for Minecraft's ItemArmor: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemArmor extends Item {
}
