// Stand-in for Minecraft's ItemBoat: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemBoat extends Item {
}
