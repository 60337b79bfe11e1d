/*
 * Presents the inventories named by Address items in mainInv as one IItemHandler, whose slots are
 * those inventories' slots laid end to end in mainInv order. Each call recomputes this layout, so
 * moving or removing an Address item shifts later slot numbers. An Address counts only if its
 * handler exists, lies under MAX_WAREHOUSE_DISTANCE2 from pos, and is not itself a
 * WarehouseStackHandler, which keeps one warehouse from chaining into another.
 */
package com.zaltabex.markets.common.market;

import akka.japi.Pair;

import com.zaltabex.markets.common.items.Address;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

public class WarehouseStackHandler implements IItemHandler {
    private static final double MAX_WAREHOUSE_DISTANCE = 8;
    /**
     * Squared limit, 64, used for the comparison in isValid.
     */
    private static final double MAX_WAREHOUSE_DISTANCE2 = Math.pow(MAX_WAREHOUSE_DISTANCE, 2);
    private final IItemHandler mainInv;
    private final World world;
    private final BlockPos pos;

    public WarehouseStackHandler(World world, BlockPos pos, IItemHandler mainInv){
        this.mainInv = mainInv;
        this.world = world;
        this.pos = pos;
    }

    private boolean isValid(ItemStack stack) {
        if(!(stack.func_77973_b() instanceof Address)) return false;

        Address address = (Address)stack.func_77973_b();

        IItemHandler handler = address.getHandler(world, stack);

        return handler != null && pos.func_177951_i(address.getBP(stack)) < MAX_WAREHOUSE_DISTANCE2
                && !(handler instanceof WarehouseStackHandler);
    }

    /**
     * Walks the valid Address entries, keeping a running slot offset. With handlers of 27 and 9
     * slots, slot 30 falls past the first 27 and maps to local slot 3 of the second. Slots past
     * the total return null.
     */
    private Pair<Integer, IItemHandler> getHandler(int slot){
        int count = 0;
        for (int i = 0; i < mainInv.getSlots(); i++) {
            ItemStack stack = mainInv.getStackInSlot(i);

            if(stack.func_77973_b() instanceof Address && isValid(stack)){
                IItemHandler handler = ((Address)stack.func_77973_b()).getHandler(world, stack);

                if(handler != null) {
                    int slots = handler.getSlots();
                    if (count <= slot && count + slots > slot) {
                        return new Pair<>(slot - count, handler);
                    }
                    count += slots;
                }
            }
        }
        return null;
    }

    @Override
    public int getSlots() {
        // Applies the same filter as getHandler, so the total matches the slots that getHandler
        // can resolve.
        int count = 0;
        for (int i = 0; i < mainInv.getSlots(); i++) {
            ItemStack stack = mainInv.getStackInSlot(i);
            if (stack.func_77973_b() instanceof Address && isValid(stack)) {
                IItemHandler handler = ((Address)stack.func_77973_b()).getHandler(world, stack);
                if(handler != null) {
                    count += handler.getSlots();
                }
            }
        }
        return count;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        Pair<Integer, IItemHandler> found = getHandler(slot);
        if (found != null) {
            return found.second().getStackInSlot(found.first());
        }

        // Out-of-range slots read as ItemStack.field_190927_a.
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack toInsert, boolean simulate) {
        Pair<Integer, IItemHandler> found = getHandler(slot);
        if(found != null){
            return found.second().insertItem(found.first(), toInsert, simulate);
        }

        // When the slot resolves nowhere, a copy of the whole input comes back, meaning nothing
        // was inserted.
        return toInsert.func_77946_l();
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        Pair<Integer, IItemHandler> found = getHandler(slot);
        if(found != null){
            return found.second().extractItem(found.first(), amount, simulate);
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public int getSlotLimit(int slot) {
        Pair<Integer, IItemHandler> found = getHandler(slot);
        if(found != null){
            return found.second().getSlotLimit(found.first());
        }
        // An unresolved slot reports a limit of 0.
        return 0;
    }
}
