// Replacement for machinelib's MachineRecipe (the maker's helper library): inputs, tools and outputs, and the run of one recipe.
package com.zaltabex.machinelib.common.recipe;

import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.machine.MachineSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.oredict.OreDictionary;

public class MachineRecipe {
	public final int time;
	private final List<Predicate<ItemStack>> inputs = new ArrayList<>();
	private final List<ItemStack> outputs = new ArrayList<>();
	private final List<ToolIngredient> tools = new ArrayList<>();

	public MachineRecipe(int time) {
		this.time = time;
	}

	public MachineRecipe addInput(boolean oreDict, String ore) {
		inputs.add(s -> OreDictionary.containsMatch(false, OreDictionary.getOres(ore), s));
		return this;
	}

	public MachineRecipe addInput(boolean oreDict, ItemStack stack) {
		inputs.add(s -> sameItem(oreDict, stack, s));
		return this;
	}

	public MachineRecipe addOutput(ItemStack stack) {
		outputs.add(stack);
		return this;
	}

	public MachineRecipe addToolInput(ToolIngredient tool) {
		tools.add(tool);
		return this;
	}

	static boolean sameItem(boolean anyMeta, ItemStack want, ItemStack s) {
		return !s.func_190926_b() && s.func_77973_b() == want.func_77973_b() && (anyMeta || s.getMetadata() == want.getMetadata());
	}

	/** Whether the input (the first one matched) is one this recipe takes. */
	protected boolean accepts(ItemStack input) {
		return true;
	}

	/** The stacks made from the matched input and tools. */
	protected List<ItemStack> outputs(ItemStack input, List<ItemStack> tools) {
		List<ItemStack> made = new ArrayList<>();
		outputs.forEach(o -> made.add(o.func_77946_l()));
		return made;
	}

	/**
	 * Whether the machine's slots hold every input and tool and the outputs fit. With craft set, one unit
	 * of each input is consumed, each tool takes 1 damage (breaking past its max) and the outputs go in.
	 */
	public boolean run(MachineTileEntity te, boolean craft) {
		ItemStackHandler inv = te.getInventory();
		List<Integer> used = find(inv, te.slotsOf(MachineSlot.INPUT), inputs);
		List<Integer> toolSlots = find(inv, te.slotsOf(MachineSlot.TOOL), toolPredicates());
		if (used == null || toolSlots == null)
			return false;
		ItemStack input = used.isEmpty() ? ItemStack.field_190927_a : inv.getStackInSlot(used.get(0));
		if (!accepts(input))
			return false;
		List<ItemStack> toolStacks = new ArrayList<>();
		toolSlots.forEach(i -> toolStacks.add(inv.getStackInSlot(i)));
		List<ItemStack> made = outputs(input, toolStacks);
		List<ItemStack> out = new ArrayList<>();
		for (int i : te.slotsOf(MachineSlot.OUTPUT))
			out.add(inv.getStackInSlot(i).func_77946_l());
		for (ItemStack m : made)
			if (!merge(out, m.func_77946_l()))
				return false;
		if (craft) {
			for (int i : used)
				inv.setStackInSlot(i, shrunk(inv.getStackInSlot(i)));
			for (int i : toolSlots) {
				ItemStack tool = inv.getStackInSlot(i).func_77946_l();
				tool.setItemDamage(tool.getMetadata() + 1);
				int max = tool.func_77973_b().getMaxDamage();
				inv.setStackInSlot(i, max > 0 && tool.getMetadata() > max ? ItemStack.field_190927_a : tool);
			}
			List<Integer> outSlots = te.slotsOf(MachineSlot.OUTPUT);
			for (int i = 0; i < outSlots.size(); i++)
				inv.setStackInSlot(outSlots.get(i), out.get(i));
		}
		return true;
	}

	private List<Predicate<ItemStack>> toolPredicates() {
		List<Predicate<ItemStack>> found = new ArrayList<>();
		tools.forEach(t -> found.add(t::test));
		return found;
	}

	/** A distinct slot for each wanted stack, or null. */
	private static List<Integer> find(ItemStackHandler inv, List<Integer> slots, List<Predicate<ItemStack>> wanted) {
		List<Integer> used = new ArrayList<>();
		for (Predicate<ItemStack> w : wanted) {
			int found = -1;
			for (int i : slots)
				if (found < 0 && !used.contains(i) && w.test(inv.getStackInSlot(i)))
					found = i;
			if (found < 0)
				return null;
			used.add(found);
		}
		return used;
	}

	private static ItemStack shrunk(ItemStack s) {
		ItemStack r = s.func_77946_l();
		r.func_190918_g(1);
		return r.func_190926_b() ? ItemStack.field_190927_a : r;
	}

	/** Merges a made stack into the output slots, up to the stack's max; false when it does not all fit. */
	private static boolean merge(List<ItemStack> out, ItemStack made) {
		for (int i = 0; i < out.size() && !made.func_190926_b(); i++) {
			ItemStack s = out.get(i);
			if (s.func_190926_b()) {
				out.set(i, made.func_77946_l());
				made.func_190920_e(0);
			} else if (ItemStack.func_179545_c(s, made) && Objects.equals(s.func_77978_p(), made.func_77978_p())) {
				int n = Math.min(made.func_190916_E(), s.func_77976_d() - s.func_190916_E());
				s.func_190917_f(n);
				made.func_190918_g(n);
			}
		}
		return made.func_190926_b();
	}
}
