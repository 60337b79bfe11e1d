// Replacement for machinelib's IMachine (the maker's helper library): what the mod asks of a machine.
package com.zaltabex.machinelib.api;

import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;

public interface IMachine {
	MachineRecipeHandler getRecipeHandler();

	int getGui();

	String getModid();
}
