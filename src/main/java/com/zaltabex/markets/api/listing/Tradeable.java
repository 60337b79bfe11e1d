package com.zaltabex.markets.api.listing;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTBase;

/**
 * Common base for tradeable objects
 *   traded on the market
 */
public abstract class Tradeable implements ITradeable {

	@Override
	public abstract void toBuffer(ByteBuf buf);
	
	@Override
	public abstract NBTBase toNBT();

	
}
