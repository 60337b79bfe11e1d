// Stand-in for Minecraft's TileEntityChest: 27 slots reached through the item handler capability.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Its 27 slots save as a handler compound, not the slot-tagged Items list Minecraft writes.
 */
public class TileEntityChest extends TileEntity {
	static {
		REGISTRY.put("minecraft:chest", TileEntityChest.class);
	}

	public final ItemStackHandler inventory = new ItemStackHandler(27);

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt).func_74782_a("Items", inventory.serializeNBT());
		return nbt;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		inventory.deserializeNBT(nbt.func_74775_l("Items"));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? (T) inventory : null;
	}
}
