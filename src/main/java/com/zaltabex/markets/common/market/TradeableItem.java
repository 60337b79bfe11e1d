/*
 * Represents an amount of one item type as a tradeable, holding the item as a template stack and
 * the amount separately in count. Both fields are serialised, in the same order, to buffers and to
 * NBT. give hands the amount out as whole copies plus a remainder, and matches compares a stack
 * against the template regardless of that stack's own size.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.markets.api.listing.ITradeable;
import com.zaltabex.markets.api.listing.Tradeable;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.items.ItemHandlerHelper;

public class TradeableItem extends Tradeable {
    public final ItemStack item;
    public int count;

    public TradeableItem(ItemStack item, int count){
        this.item = item;
        this.count = count;
    }

    public TradeableItem(ByteBuf buf) {
        item = ByteBufUtils.readItemStack(buf);
        count = buf.readInt();
    }

    public TradeableItem(NBTTagCompound compoundTag) {
        // Reads the "item" and "count" keys written by toNBT.
        this.item = new ItemStack(compoundTag.func_74775_l("item"));
        this.count = compoundTag.func_74762_e("count");
    }

    @Override
    public String getLabel() {
        return item.func_82833_r();
    }

    @Override
    public boolean consume(EntityPlayer player, boolean simulate) {
        // Always reports failure and removes nothing.
        return false;
    }

    @Override
    public boolean give(EntityPlayer player, boolean simulate) {
        if(!simulate){
            // Splits count by func_77976_d of the template. With that value at 16, a count of 40
            // gives two copies set to 16 and one set to 8. Simulation gives nothing.
            for (int i = 0; i < count / item.func_77976_d(); i++) {
                ItemStack s1 = item.func_77946_l();
                s1.func_190920_e(item.func_77976_d());
                ItemHandlerHelper.giveItemToPlayer(player, s1);
            }
            ItemStack s1 = item.func_77946_l();
            s1.func_190920_e(count % item.func_77976_d());
            ItemHandlerHelper.giveItemToPlayer(player, s1);
        }
        return true;
    }

    @Override
    public void toBuffer(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, item);
        buf.writeInt(count);
    }

    @Override
    public NBTBase toNBT() {
        NBTTagCompound comp = new NBTTagCompound();
        comp.func_74782_a("item", item.func_77955_b(new NBTTagCompound()));
        comp.func_74768_a("count", this.count);
        return comp;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public ITradeable copy() {
        // The copy gets its own template stack, so calling setCount on it never changes this one.
        return new TradeableItem(item.func_77946_l(), count);
    }

    @Override
    public void setCount(int value) {
        count = value;
    }

    @Override
    public boolean matches(ItemStack stack) {
        // The probe is a copy set to 1 before comparing, so a stack's amount does not affect the
        // match and the caller's stack stays unchanged.
        ItemStack s1 = stack.func_77946_l();
        s1.func_190920_e(1);
        return ItemStack.func_77989_b(item, s1);
    }
}
