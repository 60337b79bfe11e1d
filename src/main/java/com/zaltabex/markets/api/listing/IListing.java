/*
 * A trade offer: the products handed over, the payments asked for, a stable UUID, a
 * remaining-purchase count and the two accounts that supply products and receive payments. It
 * serialises to both a network buffer and NBT, and is Comparable so that listings can be ranked.
 */
package com.zaltabex.markets.api.listing;

import com.zaltabex.markets.api.IAccount;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

public interface IListing extends Comparable<IListing> {

	List<ITradeable> getProducts();

	void setProducts(List<ITradeable> prod);

	List<ITradeable> getPayments();
	
	void setPayments(List<ITradeable> pays);
	
	UUID getId();

	void toBuffer(ByteBuf buf);

	NBTTagCompound toNBT();
	
	String getLabel();
	/** Reduce the number of purchases remaining */
	void shrink(int ct);
	/** Remaining number of purchases */
	int remaining();

	IAccount getPaymentAddr();
	IAccount getProductAddr();

	void setProdAddr(IAccount wareAddr);

}
