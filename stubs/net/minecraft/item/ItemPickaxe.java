// Stand-in for Minecraft's ItemPickaxe: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemPickaxe extends Item {
}
