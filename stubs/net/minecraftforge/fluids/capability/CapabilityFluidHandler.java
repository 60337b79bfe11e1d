// Stand-in for Forge's CapabilityFluidHandler: the key of an item's fluid handler.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
	public static final Capability<Object> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<>();
}
