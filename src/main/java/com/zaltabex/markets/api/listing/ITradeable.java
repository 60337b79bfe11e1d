package com.zaltabex.markets.api.listing;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;

/**
 * This interface represents a purchasable/sellable object or resource 
 *    on the free market.
 */
public interface ITradeable {

	String getLabel();

	boolean consume(EntityPlayer player, boolean simulate);

	boolean give(EntityPlayer player, boolean simulate);

	/** Get count of this item. */
	int getCount();

	static List<ITradeable> copy(List<ITradeable> items) {
		ArrayList<ITradeable> l1 = new ArrayList<>();
		for(ITradeable tr : items) {
			l1.add(tr.copy());
		}
		return l1;
	}
	
	ITradeable copy();

	void setCount(int count);

	boolean matches(ItemStack stack);

	void toBuffer(ByteBuf buf);

	NBTBase toNBT();

	/** Shortcut for copy; tradeable.setCount(tradeable.getCount() * count) */
	static List<ITradeable> copyMult(List<ITradeable> items, int count) {
		ArrayList<ITradeable> l1 = new ArrayList<>();
		for(ITradeable tr : items) {
			ITradeable cpy = tr.copy();
			cpy.setCount(cpy.getCount() * count);
			l1.add(cpy);
		}
		return l1;
	}


}
