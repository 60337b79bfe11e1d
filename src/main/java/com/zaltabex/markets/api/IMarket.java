/*
 * Contract for a market: a set of listings kept addressable by the UUIDs that IListing.getId
 * returns. It also covers an owner UUID, a warehouse account, fee settings and trade execution
 * against an IAccount. snapshot returns another IMarket built from FilterOptions, so a filtered
 * view can be handled and serialised through toBuffer just like the full market.
 */
package com.zaltabex.markets.api;

import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.common.market.FilterOptions;
import com.zaltabex.markets.common.market.FleeSettings;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Represents a market object, 
 * either a list of listings or a filtered list.
 */
public interface IMarket {

	public List<IListing> getListings();
	
	void addListing(IListing listing);
	
	public void toBuffer(ByteBuf buf);
	
	IListing getListing(UUID selectedId);
	
	void removeListing(UUID selectedId);
	
	/**
	 * The account and the multiplier follow the same shape as IAccount.take and IAccount.give,
	 * which accept a mult and a list of tradeables.
	 */
	void executeTrade(World world, UUID listingId, int mult, IAccount addr);

	/**
	 * Generate a snapshot of the market and apply filters
	 */
	IMarket snapshot(FilterOptions selected);

	UUID getOwner();
	void setOwner(UUID uuid);

	void setWarehouseAddress(BlockPos pos, EnumFacing face);

	IAccount getWareAddr();

	void setSettings(FleeSettings fleeSettings);

	ItemStack getFixedFee();

	IAccount getOwnerAddress();

	float getPercentFee();

	void postTrade(EntityPlayerMP player, BlockPos origin, IListing listing);

	FleeSettings getSettings();
	
}
