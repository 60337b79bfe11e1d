/*
 * Lets a player's main inventory act as an IAccount. take removes matching items from the
 * inventory and give hands items to the player; both accept a simulate flag so callers can check
 * before committing.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.machinelib.ArrayUtils;
import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.api.listing.ITradeable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerAccount implements IAccount {
    private final EntityPlayer pl;

    public PlayerAccount(EntityPlayerMP player) {
        this.pl = player;
    }

    @Override
    public boolean valid(World world) {
        // Only checks the player reference; the world argument is not used.
        return pl != null;
    }

    @Override
    public boolean take(World world, int count, List<ITradeable> items, boolean simulate) {
        List<ItemStack> stacks = pl.field_71071_by.field_70462_a;
        if(simulate){
            // Simulation works on a deep copy of the inventory list, so counting down stacks here
            // leaves the real ones untouched.
            stacks = ArrayUtils.deepCopyI(pl.field_71071_by.field_70462_a, new ArrayList<>());
        }

        // Each tradeable is matched greedily across stacks in order. Needing 5 with stacks of 3
        // and 4 takes 3, then 2, leaving 2 in the second stack.
        List<ITradeable> tradeables = ITradeable.copyMult(items, count);
        for (ITradeable tr: tradeables) {
            for (ItemStack stack: stacks) {
                if(tr.matches(stack)){
                    int tx = Math.min(tr.getCount(), stack.func_190916_E());
                    tr.setCount(tr.getCount() - tx);
                    stack.func_190920_e(stack.func_190916_E() - tx);
                }
            }
        }

        // Fails if any tradeable still has an unmet count.
        for (ITradeable tr: tradeables) {
            if(tr.getCount() > 0){
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean give(World world, int count, List<ITradeable> items, boolean simulate) {
        // Simulation does nothing here. The real pass calls each tradeable's give count times,
        // once per unit traded.
        if(!simulate) {
            for (int i = 0; i < count; i++) {
                for (ITradeable tr: items) {
                    tr.give(pl, simulate);
                }
            }
        }
        return true; // a player is always treated as able to receive
    }

    @Override
    public NBTTagCompound toNBT() {
        return new NBTTagCompound();
    }

    @Override
    public int getDistance(BlockPos pos) {
        return 0;
    }

    @Override
    public String getLabel(World world) {
        return pl.func_70005_c_();
    }
}
