// Stand-in for Minecraft's ItemAxe: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemAxe extends Item {
}
