// Stand-in for Minecraft's ItemArrow: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemArrow extends Item {
}
