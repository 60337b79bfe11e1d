// Stand-in for Minecraft's ItemFood: a kind of item the market's categories test for.
package net.minecraft.item;

public class ItemFood extends Item {
}
