/*
 * Holds a market's listings, its fee settings, an optional owner and an optional warehouse
 * account, and moves them to and from network buffers and NBT in two matching formats. postTrade
 * accepts a new listing only after the poster's goods and any fixed fee have been checked and then
 * moved. executeTrade fills part or all of a listing by first simulating every transfer between
 * buyer, seller, payment address and owner wallet, then repeating them for real. Listings are
 * keyed by their own id, so adding one with an existing id replaces it.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.markets.Main;
import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.ITradeable;
import com.zaltabex.markets.api.listing.Listing;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class Market implements IMarket {
    /**
     * Keyed by IListing.getId(); getListings returns values in HashMap order, which is
     * unspecified.
     */
    HashMap<UUID, IListing> listings = new HashMap<>();
    /**
     * Warehouse account; when set, postTrade makes it the product address of each newly posted
     * listing.
     */
    IAccount ware = null;
    FleeSettings settings = new FleeSettings();
    UUID owner = null;

    /**
     * Reads fields in exactly the order toBuffer writes them: settings, then the listing count and
     * listings, then a flag and string for the owner, then a flag and tag for the warehouse. Any
     * change must be made in both places.
     */
    public Market(ByteBuf buf){
        settings = FleeSettings.fromBuffer(buf);

        int numListings = buf.readInt();
        for (int i = 0; i < numListings; i++) {
            addListing(new Listing(buf));
        }

        if(buf.readBoolean()){
            owner = UUID.fromString(ByteBufUtils.readUTF8String(buf));
        }
        if(buf.readBoolean()){
            ware = new ChestSeller(ByteBufUtils.readTag(buf));
        }
    }

    public Market(){

    }

    @Override
    public List<IListing> getListings() {
        // Returns a fresh list, so callers can add or remove entries without touching the map,
        // though the listing objects themselves are shared.
        List<IListing> result = new ArrayList<>();
        result.addAll(listings.values());
        return result;
    }

    @Override
    public void addListing(IListing listing){
        listings.put(listing.getId(), listing);
    }

    @Override
    public void toBuffer(ByteBuf buf) {
        settings.toBuffer(buf);

        buf.writeInt(listings.size());
        for (IListing l: listings.values()) {
            l.toBuffer(buf);
        }

        buf.writeBoolean(getOwner() != null);
        if (getOwner() != null){
            ByteBufUtils.writeUTF8String(buf, getOwner().toString());
        }

        buf.writeBoolean(ware != null);
        if(ware != null){
            ByteBufUtils.writeTag(buf, ware.toNBT());
        }
    }

    /**
     * Replaces all listings, but owner and warehouse are only overwritten when their keys exist,
     * so an absent key leaves the previous value in place.
     */
    public void fromNBT(NBTTagCompound comp){
        listings.clear();

        for (NBTBase element: comp.func_150295_c("list", 10)) {
            // Entries that are not compound tags are skipped.
            if (element instanceof NBTTagCompound) {
                NBTTagCompound listingComp = (NBTTagCompound)element;
                IListing l = new Listing(listingComp);
                listings.put(l.getId(), l);
            }
        }

        if (comp.func_74764_b("ware")) {
            ware = new ChestSeller(comp.func_74775_l("ware"));
        }

        if (comp.func_74764_b("owner")){
            owner = UUID.fromString(comp.func_74779_i("owner"));
        }

        settings = FleeSettings.fromNBT(comp.func_74775_l("settings"));
    }

    /**
     * Writes the keys fromNBT reads: "list", an optional "owner", an optional "ware" and
     * "settings".
     */
    public NBTTagCompound toNBT(){
        NBTTagCompound comp = new NBTTagCompound();

        NBTTagList list = new NBTTagList();
        for (IListing l: listings.values()) {
            list.func_74742_a(l.toNBT());
        }
        comp.func_74782_a("list",list);

        if(owner != null) {
            comp.func_74778_a("owner", owner.toString());
        }
        if(ware != null) {
            comp.func_74782_a("ware", ware.toNBT());
        }

        comp.func_74782_a("settings", settings.toNBT());

        return comp;
    }

    @Override
    public IListing getListing(UUID id){
        return listings.get(id);
    }

    @Override
    public void removeListing(UUID id){
        listings.remove(id);
    }

    @Override
    public void executeTrade(World world, UUID id, int count, IAccount acc){
        IListing listing = getListing(id);
        if(listing == null || count <= 0){
            return;
        }

        IAccount taxAdr = getOwnerAddress();

        //Breaking down the payments into tax and remaining money
        List<ITradeable> payment = listing.getPayments();
        List<ITradeable> tax = new ArrayList<>();
        List<ITradeable> taxedPayment = new ArrayList<>();

        boolean taxed = false;

        // When a percentage fee is set, a missing or invalid owner wallet blocks the whole trade
        // rather than letting it go through untaxed.
        if(settings.percentFee > 0f) {
            if (taxAdr == null || !taxAdr.valid(world)) {
                return;
            }

            for (ITradeable tr : payment) {
                ITradeable trTax = tr.copy();
                ITradeable trPay = tr.copy();

                // Tax is rounded up per tradeable for one unit of the listing. A payment of 10 at
                // 15 percent puts ceil(1.5) = 2 in the tax list and 8 in the seller's list; both
                // lists are later passed along with count.
                int taxAmt = (int)Math.ceil(tr.getCount() * settings.percentFee / 100d);

                trTax.setCount(taxAmt);
                trPay.setCount(tr.getCount() - taxAmt);

                taxedPayment.add(trPay);
                tax.add(trTax);
            }
            taxed = true;
        } else {
            // Without a fee, the seller's list is the listing's own payment list, not a copy.
            taxedPayment = payment;
            taxed = false;
        }


        IAccount paymentAddr = listing.getPaymentAddr();
        IAccount productAddr = listing.getProductAddr();

        if(paymentAddr.equals(getOwnerAddress())){
            return;
        }

        //Check if all working
        if(!(paymentAddr.valid(world) && productAddr.valid(world))){
            return;
        }

        // checks to see if everything is good...
        boolean buyerOk = acc.take(world, count, listing.getPayments(), true) && acc.give(world, count, listing.getProducts(), true) && listing.remaining() >= count;
        boolean sellerOk = productAddr.take(world, count, listing.getProducts(), true)
                && paymentAddr.give(world, count, taxedPayment, true);
        boolean taxOk = true;

        if (taxed){
            taxOk = taxAdr.give(world, count, tax, true);
        }

        // The real transfers run only when all three simulated checks passed, so a failed check
        // leaves every inventory untouched.
        if(buyerOk && sellerOk && taxOk){
            acc.take(world, count, listing.getPayments(), false);
            acc.give(world, count, listing.getProducts(), false);

            if (taxed) taxAdr.give(world, count, tax, false);

            productAddr.take(world, count, listing.getProducts(), false);
            paymentAddr.give(world, count, taxedPayment, false);

            // After shrinking, a listing with nothing remaining is dropped from the map.
            listing.shrink(count);
            if(listing.remaining() <= 0){
                removeListing(id);
            }


        }
    }

    @Override
    public IMarket snapshot(FilterOptions filter) {
        Market copy = new Market();

        for (UUID id : listings.keySet()){
            if(filter.accepts(listings.get(id))){
                copy.addListing(listings.get(id));
            }
        }

        copy.owner = owner;

        copy.ware = ware;

        copy.settings = settings;

        return copy;
    }

    @Override
    public UUID getOwner() {
        return owner;
    }

    @Override
    public void setOwner(UUID owner){
        this.owner = owner;
    }

    @Override
    public void setWarehouseAddress(BlockPos warehousePos, EnumFacing face) {
        // A null position clears the warehouse; otherwise a new ChestSeller is built for that
        // position and face.
        ware = (warehousePos == null) ? null : new ChestSeller(warehousePos, face);
    }

    @Override
    public IAccount getWareAddr() {
        return ware;
    }

    @Override
    public void setSettings(FleeSettings settings){

        // Rejects the whole settings object, keeping the current one, when the warehouse position
        // equals the owner wallet position.
        if (settings.warehouse!= null && settings.warehouse.equals(settings.ownerWallet)){
            return;
        }

        // The warehouse is applied before the fee is clamped. The clamp writes into the passed
        // object, which this market then keeps: 150 becomes 100 and -5 becomes 0.
        setWarehouseAddress(settings.warehouse, settings.warehouseFace);

        if(settings.percentFee < 0f){
            settings.percentFee = 0f;
        } else if (settings.percentFee > 100f){
            settings.percentFee = 100f;
        }

        this.settings = settings;
    }

    @Override
    public ItemStack getFixedFee() {
        return settings.fixedFee;
    }

    @Override
    public IAccount getOwnerAddress() {
        // Builds a new ChestSeller on each call, or returns null when there is no wallet position.
        return settings.ownerWallet == null ? null
                : new ChestSeller(settings.ownerWallet, settings.ownerWalletFace);
    }

    @Override
    public float getPercentFee() {
        return settings.percentFee;
    }


    @Override
    public void postTrade(EntityPlayerMP player, BlockPos pos, IListing listing) {
        // When a warehouse is set, it replaces the listing's product address, so the posted goods
        // go there.
        if(getWareAddr() != null){
            listing.setProdAddr(getWareAddr());
        }

        // Nothing happens unless the payment address is closer to pos than Main.MAX_DISTANCE.
        if(listing.getPaymentAddr().getDistance(pos) < Main.MAX_DISTANCE) {
            World world = player.field_70170_p;
            IAccount acc = new PlayerAccount(player);
            IAccount ownerAddress = getOwnerAddress();
            ItemStack fixedFee = getFixedFee();

            // The fee template is a copy set to 1; the amount travels separately as the
            // TradeableItem count, taken from fixedFee via func_190916_E.
            ItemStack fixedFeeC = fixedFee.func_77946_l();
            fixedFeeC.func_190920_e(1);

            List<ITradeable> toTake = ITradeable.copy(listing.getProducts());
            List<ITradeable> fee = new ArrayList<>();

            fee.add(new TradeableItem(fixedFeeC, fixedFee.func_190916_E()));
            // The fee is also added to what the player must hand over, so the player pays it on
            // top of the listed products.
            toTake.add(new TradeableItem(fixedFeeC, fixedFee.func_190916_E()));

            // The fee check is skipped when func_190926_b is true for the fee stack or when no
            // owner wallet exists. Every check and transfer here passes listing.remaining() as the
            // count.
            boolean feeOk = fixedFee.func_190926_b() || ownerAddress == null || ownerAddress.give(world, listing.remaining(), fee, true);
            boolean takeOk = acc.take(world, listing.remaining(), toTake, true);
            boolean giveOk = listing.getProductAddr().give(world, listing.remaining(), listing.getProducts(), true);

            // Only when all three simulated steps pass are they repeated for real and the listing
            // stored; otherwise the listing is silently not added.
            if(takeOk && giveOk && feeOk){
                acc.take(world, listing.remaining(), toTake, false);
                if (ownerAddress != null) ownerAddress.give(world, listing.remaining(), fee, false);
                listing.getProductAddr().give(world, listing.remaining(), listing.getProducts(), false);

                addListing(listing);
            }
        }
    }

    @Override
    public FleeSettings getSettings() {
        return settings;
    }
}
