package com.zaltabex.markets.api;

import com.zaltabex.markets.api.listing.ITradeable;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Small interface that handles taking and giving items from an account */
public interface IAccount {

	/** Check if the account is valid (chest is still there and is not obstructed) */
	boolean valid(World world);
	/** Take the items from the chest if possible, and return true.
	 *      If unable to take all of items return false 
	 *   mult is a scalar to multiply the cost by
	 *   list is the list to check
	 *   simulate: set to true to perform a trial run and not
	 *     actually transfer any items
	 *   */
	boolean take(World world, int mult, List<ITradeable> list, boolean simulate);
	boolean give(World world, int mult, List<ITradeable> list, boolean simulate);
	
	NBTTagCompound toNBT();
	int getDistance(BlockPos pos);
	String getLabel(World world);
}
