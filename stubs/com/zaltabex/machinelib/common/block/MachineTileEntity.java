// Replacement for machinelib's MachineTileEntity (the maker's helper library): a machine's inventory, sides, NBT and recipe ticking.
package com.zaltabex.machinelib.common.block;

import com.zaltabex.machinelib.api.IMachine;
import com.zaltabex.machinelib.common.machine.Machine;
import com.zaltabex.machinelib.common.machine.MachineSlot;
import com.zaltabex.machinelib.common.recipe.MachineRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public abstract class MachineTileEntity extends TileEntity implements ITickable {
	private ItemStackHandler inventory;
	private final List<EntityPlayerMP> players = new ArrayList<>();
	public int progress;

	public abstract IMachine getMachine();

	private List<MachineSlot> slots() {
		return ((Machine) getMachine()).slots;
	}

	/** The machine's slots; a slot's limit and filter bind what is put in. */
	public ItemStackHandler getInventory() {
		if (inventory == null)
			inventory = new ItemStackHandler(slots().size()) {
				@Override
				public int getSlotLimit(int slot) {
					return slots().get(slot).limit;
				}

				@Override
				public boolean isItemValid(int slot, ItemStack stack) {
					return slots().get(slot).filter.test(stack);
				}
			};
		return inventory;
	}

	public void addPlayer(EntityPlayerMP player) {
		if (!players.contains(player))
			players.add(player);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt).func_74782_a("inventory", getInventory().serializeNBT());
		nbt.func_74768_a("progress", progress);
		return nbt;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		getInventory().deserializeNBT(nbt.func_74775_l("inventory"));
		progress = nbt.func_74762_e("progress");
	}

	/** The in side inserts into inputs, the out side extracts from outputs, other sides reach every slot. */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return null;
		Machine m = (Machine) getMachine();
		if (facing == null || facing != m.inSide && facing != m.outSide)
			return (T) getInventory();
		boolean in = facing == m.inSide;
		List<Integer> reach = slotsOf(in ? MachineSlot.INPUT : MachineSlot.OUTPUT);
		return (T) new IItemHandler() {
			@Override
			public int getSlots() {
				return reach.size();
			}

			@Override
			public ItemStack getStackInSlot(int slot) {
				return getInventory().getStackInSlot(reach.get(slot));
			}

			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return in ? getInventory().insertItem(reach.get(slot), stack, simulate) : stack;
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) {
				return in ? ItemStack.field_190927_a : getInventory().extractItem(reach.get(slot), amount, simulate);
			}

			@Override
			public int getSlotLimit(int slot) {
				return getInventory().getSlotLimit(reach.get(slot));
			}
		};
	}

	public List<Integer> slotsOf(int kind) {
		List<Integer> found = new ArrayList<>();
		for (int i = 0; i < slots().size(); i++)
			if (slots().get(i).kind == kind)
				found.add(i);
		return found;
	}

	/** The first recipe that matches counts up; at its time it runs. With none, progress goes back to 0. */
	@Override
	public void func_73660_a() {
		if (field_145850_b == null || field_145850_b.field_72995_K)
			return;
		for (MachineRecipe r : getMachine().getRecipeHandler().recipes)
			if (r.run(this, false)) {
				if (++progress >= r.time) {
					r.run(this, true);
					progress = 0;
				}
				return;
			}
		progress = 0;
	}
}
