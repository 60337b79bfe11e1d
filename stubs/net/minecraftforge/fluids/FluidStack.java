// Stand-in for Forge's FluidStack: an amount of fluid (no fluids exist here).
package net.minecraftforge.fluids;

public class FluidStack {
	public int amount;
}
