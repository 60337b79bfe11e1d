/*
 * Recipe whose output is a single copy of the input, stamped by the first tool input when that
 * tool is a DieItem. The hash of the die's name string is added to the item's stored "hash" value,
 * and the name itself is stored under "name".
 */
package com.zaltabex.markets.common.recipe;

import com.zaltabex.machinelib.common.recipe.ItemModificationRecipe;
import com.zaltabex.markets.common.items.DieItem;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CPRecipe extends ItemModificationRecipe{

	public CPRecipe(Predicate<ItemStack> isInput, int time) {
		super(isInput, time);
	}

	public ItemStack getOutput(ItemStack origin, List<String> lastTextInputs) {
		ItemStack output = origin.func_77946_l();
		output.func_190920_e(1);
		if (lastToolInputs != null)
		{
			if (lastToolInputs.size() > 0)
			{
				ItemStack die = (ItemStack) lastToolInputs.get(0);
				if (die.func_77973_b() instanceof DieItem)
				{
					// the die's full name contributes to the hash
					int hashCode = die.func_82833_r().hashCode();
					NBTTagCompound comp = origin.func_77942_o() ? output.func_77978_p() : new NBTTagCompound();
					// Hashes accumulate across repeated stamping: a stored 10 plus a name hash of
					// 5 gives 15, and the int sum wraps on overflow.
					comp.func_74768_a("hash", hashCode + comp.func_74762_e("hash"));
					comp.func_74778_a("name", die.func_82833_r());
					output.func_77982_d(comp);
				}
			}
		}
		return output;
	}

}
