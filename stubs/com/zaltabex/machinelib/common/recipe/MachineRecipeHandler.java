// Replacement for machinelib's MachineRecipeHandler (the maker's helper library): a machine's recipes in order.
package com.zaltabex.machinelib.common.recipe;

import java.util.ArrayList;
import java.util.List;

public class MachineRecipeHandler {
	public final List<MachineRecipe> recipes = new ArrayList<>();

	public void addRecipe(MachineRecipe recipe) {
		recipes.add(recipe);
	}
}
