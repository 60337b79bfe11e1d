// Stand-in for Forge's ItemStackHandler: a list of stacks; a slot holds min(slot limit, stack max).
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStackHandler implements IItemHandler {
	protected final List<ItemStack> stacks;

	public ItemStackHandler(int size) {
		this(new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a)));
	}

	public ItemStackHandler(List<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		// Forge calls onContentsChanged after this and after every change that insertItem or
		// extractItem makes; this stub has no such hook.
		stacks.set(slot, stack);
	}

	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.func_190926_b())
			return ItemStack.field_190927_a;
		if (!isItemValid(slot, stack))
			return stack;
		ItemStack in = stacks.get(slot);
		int room = Math.min(getSlotLimit(slot), stack.func_77976_d());
		if (!in.func_190926_b()) {
			if (!ItemStack.func_179545_c(in, stack) || !Objects.equals(in.func_77978_p(), stack.func_77978_p()))
				return stack;
			room -= in.func_190916_E();
		}
		if (room <= 0)
			return stack;
		int n = Math.min(room, stack.func_190916_E());
		if (!simulate) {
			ItemStack put = stack.func_77946_l();
			put.func_190920_e(in.func_190916_E() + n);
			stacks.set(slot, put);
		}
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(n);
		return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack in = stacks.get(slot);
		if (amount <= 0 || in.func_190926_b())
			return ItemStack.field_190927_a;
		int n = Math.min(amount, in.func_190916_E());
		ItemStack out = in.func_77946_l();
		out.func_190920_e(n);
		if (!simulate) {
			ItemStack rest = in.func_77946_l();
			rest.func_190918_g(n);
			stacks.set(slot, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
		}
		return out;
	}

	public NBTTagCompound serializeNBT() {
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < stacks.size(); i++)
			if (!stacks.get(i).func_190926_b()) {
				NBTTagCompound c = stacks.get(i).func_77955_b(new NBTTagCompound());
				c.func_74768_a("Slot", i);
				list.func_74742_a(c);
			}
		NBTTagCompound nbt = new NBTTagCompound();
		// Forge also writes a Size entry and resizes to it when reading. Here the list keeps its
		// length, so on reading a Slot past the end throws, where Forge skips it.
		nbt.func_74782_a("Items", list);
		return nbt;
	}

	public void deserializeNBT(NBTTagCompound nbt) {
		for (NBTBase t : nbt.func_150295_c("Items", 10))
			stacks.set(((NBTTagCompound) t).func_74762_e("Slot"), new ItemStack((NBTTagCompound) t));
	}
}
