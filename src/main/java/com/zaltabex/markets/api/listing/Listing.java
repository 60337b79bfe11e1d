/*
 * Concrete listing with three construction routes: decoding from a network buffer, loading from
 * NBT, or creating a new one with a random UUID. toBuffer and the buffer constructor must keep the
 * same field order, and toNBT and the NBT constructor the same keys. Both lists hold TradeableItem
 * entries when decoded. compareTo ranks listings by how much product value each unit of payment
 * buys, using Main.costOf.
 */
package com.zaltabex.markets.api.listing;

import com.zaltabex.markets.Main;
import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.common.market.TradeableItem;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;

/**
 * Basic implementation
 */
public class Listing implements IListing {

	IAccount paymentAddr;
	IAccount productAddr;
	List<ITradeable> products = new ArrayList<>(), payments = new ArrayList<>();
	UUID id;
	public int offers;
	
	/**
	 * The read order mirrors toBuffer: product count, payment count, offers, products, payments,
	 * then the id. Accounts are not part of the buffer form, so both stay null on a listing
	 * decoded here.
	 */
	public Listing(ByteBuf buf) {
		int prods = buf.readInt();
		int pays = buf.readInt();
		offers = buf.readInt();
		for(int i=0; i<prods; i++) {
			// Every entry is decoded as a TradeableItem, whatever class wrote it.
			products.add(new TradeableItem(buf));
		}
		for(int i=0; i<pays; i++) {
			payments.add(new TradeableItem(buf));
		}
		id = UUID.fromString(ByteBufUtils.readUTF8String(buf));
	}
	
	public Listing(NBTTagCompound listingComp) {
		int prods = listingComp.func_74762_e("prods");
		int pays = listingComp.func_74762_e("pays");
		for(int i=0; i<prods; i++) {
			products.add(new TradeableItem(listingComp.func_74775_l("trade_prod" + i)));
		}
		for(int i=0; i<pays; i++) {
			payments.add(new TradeableItem(listingComp.func_74775_l("trade_pay" + i)));
		}
		id = listingComp.func_186857_a("id");
		offers = listingComp.func_74762_e("offers");
		
		// Only type 0, a chest account, is recognised. Any other value leaves the account null.
		int sid = listingComp.func_74762_e("pay_adr_type");
		if (sid == 0 ) {
			paymentAddr = new ChestSeller(listingComp.func_74775_l("pay_adr"));
		}
		int pid = listingComp.func_74762_e("prod_adr_type");
		if (pid == 0 ) {
			productAddr = new ChestSeller(listingComp.func_74775_l("prod_adr"));
		}
	}

	public Listing(int offers, IAccount pay_adr) {
		this.offers = offers;
		id = UUID.randomUUID();
		//The same account is used for payments and products
		paymentAddr = pay_adr;
		productAddr = pay_adr;
	}
	
	public Listing(int offers, IAccount pay_adr, IAccount prod_adr) {
		this.offers = offers;
		id = UUID.randomUUID();
		paymentAddr = pay_adr;
		productAddr = prod_adr;
	}
	
	@Override
	public List<ITradeable> getProducts() {
		// Returns the live list, so changes a caller makes to it alter this listing directly.
		return products;
	}
	
	@Override
	public List<ITradeable> getPayments() {
		return payments;
	}
	
	@Override
	public void toBuffer(ByteBuf buf) {
		buf.writeInt(products.size());
		buf.writeInt(payments.size());
		buf.writeInt(offers);
		for(ITradeable prod : products) {
			prod.toBuffer(buf);
		}
		for(ITradeable pay : payments) {
			pay.toBuffer(buf);
		}
		// The id travels as its string form and is parsed back with UUID.fromString.
		ByteBufUtils.writeUTF8String(buf, id.toString());
	}

	@Override
	public NBTTagCompound toNBT() {
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("prods", products.size());
		comp.func_74768_a("pays", payments.size());
		for(int i=0; i<products.size(); i++) {
			comp.func_74782_a("trade_prod" + i, products.get(i).toNBT());
		}
		for(int i=0; i<payments.size(); i++) {
			comp.func_74782_a("trade_pay" + i, payments.get(i).toNBT());
		}
		comp.func_186854_a("id", id);
		comp.func_74768_a("offers", offers);
		// The type is always written as 0 and both accounts are serialised, so both must be
		// non-null before toNBT is called, or it throws a NullPointerException.
		comp.func_74768_a("pay_adr_type", 0);
		comp.func_74782_a("pay_adr", paymentAddr.toNBT());
		comp.func_74768_a("prod_adr_type", 0);
		comp.func_74782_a("prod_adr", productAddr.toNBT());
		return comp;
	}
	
	/**
	 * Returns this so that calls can be chained while a listing is being built.
	 */
	public Listing addProd(ItemStack itemStack, int count) {
		products.add(new TradeableItem(itemStack, count));
		return this;
	}
	
	public Listing addPays(ItemStack itemStack, int count) {
		payments.add(new TradeableItem(itemStack, count));
		return this;
	}
	
	@Override
	public String getLabel() {
		// Only the first product and the first payment appear, for example "<prod> x4 for <pay>
		// x1". An empty list shows "None".
		String prod = products.size() > 0 ? products.get(0).getLabel() + " x" + products.get(0).getCount() : "None";
		String pay = payments.size() > 0 ? payments.get(0).getLabel() + " x" + payments.get(0).getCount() : "None";
		return prod + " for " + pay;
	}

	@Override
	public UUID getId() {
		return id;
	}

	@Override
	public void shrink(int i) {
		// Nothing bounds this, so offers can fall below zero.
		offers -= i;
	}

	@Override
	public int remaining() {
		return offers;
	}

	@Override
	public IAccount getPaymentAddr() {
		return paymentAddr;
	}

	@Override
	public IAccount getProductAddr() {
		return productAddr;
	}

	@Override
	public void setProducts(List<ITradeable> prod) {
		products = prod;
	}
	
	@Override
	public void setPayments(List<ITradeable> pays) {
		payments = pays;
	}

	@Override
	public int compareTo(IListing listing) {
		// Each side's cost is the sum of costOf over its payments, and its value is the sum over
		// its products.
		int ourCost = 0;
		for(ITradeable t : payments) {
			ourCost += Main.costOf(t);
		}
		
		int ourValue = 0;
		for(ITradeable t : products) {
			ourValue += Main.costOf(t);
		}
		
		int otherCost = 0;
		for(ITradeable t : listing.getPayments()) {
			otherCost += Main.costOf(t);
		}
		
		int otherValue = 0;
		for(ITradeable t : listing.getProducts()) {
			otherValue += Main.costOf(t);
		} 
		
		//Calculate our efficiency and their efficiency, return difference
		return (int) (100 * ((float)otherValue/(otherCost == 0 ? 1 : otherCost) - (float)ourValue/(ourCost == 0 ? 1 : ourCost)));
	}

	@Override
	public void setProdAddr(IAccount wareAddr) {
		// Only the product account can be replaced. The payment account is fixed once the listing
		// is constructed.
		productAddr = wareAddr;
	}
	
}
