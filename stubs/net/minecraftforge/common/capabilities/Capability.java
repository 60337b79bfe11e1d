// Stand-in for Forge's Capability: a key for what a tile entity or item can do.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
