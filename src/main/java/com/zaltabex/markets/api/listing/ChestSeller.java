/*
 * IAccount backed by the item-handler capability of the tile entity at a block position, reached
 * from a given face. take and give each copy the requested tradeables with counts scaled by mult,
 * then walk the handler's slots in order until every count reaches zero. Both pass simulate
 * through to the handler, so a trial run moves nothing. toNBT and the NBT constructor share the
 * keys x, y, z and face.
 */
package com.zaltabex.markets.api.listing;

import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.common.market.TradeableItem;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/** Implementation of an IAccount based off of a chest. */
public class ChestSeller implements IAccount {

	BlockPos pos;
	EnumFacing face;
	
	public ChestSeller(NBTTagCompound tag) {
		pos = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
		// Reads back the ordinal written by toNBT. A value outside the enum's range throws instead
		// of falling back to a default.
		face = EnumFacing.values()[tag.func_74762_e("face")];
	}

	public ChestSeller(BlockPos blockPos, EnumFacing face) {
		if(blockPos == null)
			System.out.println("null");
		// A null position is accepted here. getHandler and getDistance both check for it.
		this.pos = blockPos;
		this.face = face;
	}

	@Override
	public NBTTagCompound toNBT() {
		NBTTagCompound comp = new NBTTagCompound();
		comp.func_74768_a("x", pos.func_177958_n());
		comp.func_74768_a("y", pos.func_177956_o());
		comp.func_74768_a("z", pos.func_177952_p());
		// Stored as an ordinal, so reading it back depends on EnumFacing keeping its constant
		// order.
		comp.func_74768_a("face", face.ordinal());
		return comp;
	}

	@Override
	public boolean valid(World world) {
		// Validity means only that a handler is reachable right now. It says nothing about
		// contents or free space.
		return getHandler(world, pos, face) != null;
	}

	public IItemHandler getHandler(World w, BlockPos pos, EnumFacing face) {
		if (pos == null) return null;
		TileEntity te = w.func_175625_s(pos);
    	if(te == null)
    		return null;
    	
    	// Can still be null when the tile entity exposes no item handler on this face.
    	return te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, face);
    }
    
	@Override
	public boolean take(World world, int mult, List<ITradeable> list, boolean simulate) {
		IItemHandler handy = getHandler(world, pos, face);
		if (handy == null) return false;
		// Works on scaled copies, so the caller's list keeps its original counts.
		List<ITradeable> tradeables = ITradeable.copyMult(list, mult);
		for(int i = 0; i< handy.getSlots(); i++) {
			// A copy whose count is lowered as items are claimed. This stops two tradeables from
			// claiming the same items during a simulation, when the real slot does not change.
			ItemStack s = handy.getStackInSlot(i).func_77946_l();
			boolean finishEarly = true;
			for(ITradeable tr : tradeables) {
				if(tr.matches(s)) {
					// Takes no more than the slot still holds and no more than the tradeable still
					// needs.
					ItemStack extracted = handy.extractItem(i, Math.min(s.func_190916_E(), tr.getCount()), simulate);
					s.func_190918_g(extracted.func_190916_E());
					tr.setCount(tr.getCount() - extracted.func_190916_E());
				}
				if(tr.getCount() > 0) finishEarly = false;
			}
			// Succeeds as soon as every tradeable reaches zero. For example, 5 needed with 3 in
			// slot 0 and 4 in slot 1: slot 0 yields 3, slot 1 yields 2, then it returns true. An
			// empty list returns true at the first slot, but a handler with no slots returns
			// false.
			if(finishEarly) return true;
		}
		return false;
	}

	@Override
	public boolean give(World world, int mult, List<ITradeable> list, boolean simulate) {
		IItemHandler handy = getHandler(world, pos, face);
		if (handy == null) return false;
		List<ITradeable> tradeables = ITradeable.copyMult(list, mult);
		for(int i = 0; i< handy.getSlots(); i++) {
			ItemStack inSlot = handy.getStackInSlot(i).func_77946_l();
			ItemStack measure = inSlot.func_77946_l();
			// The upper bound for this slot is the smaller of the handler's limit and the
			// func_77976_d value of the current stack.
			int maxTx = Math.min(handy.getSlotLimit(i), inSlot.func_77976_d());
			// Measure how much room the slot still has
			measure.func_190920_e(maxTx);
			// Subtracting the simulated leftover from maxTx gives how many more items the slot can
			// actually take.
			int remMaxTx = maxTx - handy.insertItem(i, measure, true).func_190916_E();
			
			boolean finishEarly = true;
			for(ITradeable tr : tradeables) {
				// A slot takes one kind of item: once a tradeable goes in, even in a simulation, other
				// kinds skip the slot.
				if(tr instanceof TradeableItem && tr.getCount() > 0 && (inSlot.func_190926_b() || tr.matches(inSlot))) {
					ItemStack st = ((TradeableItem) tr).item.func_77946_l();
					int toTx = Math.min(remMaxTx, tr.getCount());
					st.func_190920_e(toTx);
					
					int rem = handy.insertItem(i, st, simulate).func_190916_E();
					// For example, 16 free and 20 wanted gives toTx 16. A leftover of 0 makes
					// actual 16, so the slot's room drops to 0 and 4 remain for later slots.
					int actual = toTx - rem;
					remMaxTx -= actual;
					tr.setCount(tr.getCount() - actual);
					if(actual > 0) inSlot = st;
				}
				
				if(tr.getCount() > 0) finishEarly = false;
			}
			if(finishEarly) return true;
		}
		
		return false;
	}

	@Override
	public int getDistance(BlockPos pos) {
		// Returns the largest int instead of a distance, so a missing position compares greater
		// than any real one.
		if(pos == null || this.pos == null) return Integer.MAX_VALUE;
		// The cast truncates the fractional part of the result toward zero.
		return (int) this.pos.func_185332_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public String getLabel(World w) {
		// Produces the block's text followed by its coordinates, for example "<block> (10 64 -3)".
		return w.func_180495_p(pos).func_177230_c().func_149732_F() + " (" + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + ")";

	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality compares positions only, so two accounts on different faces of the same block
		// are equal.
		if(obj instanceof ChestSeller && (((ChestSeller) obj).pos.equals(pos))) {
			return true;
		}
		return false;
	}

}
