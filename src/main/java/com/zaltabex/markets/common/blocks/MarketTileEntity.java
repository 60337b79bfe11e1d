/*
 * Tile entity for the market block that keeps all market state in one Market object and forwards
 * each IMarket method it overrides to it. It saves and loads that object under the "market" NBT
 * key alongside the base tile data. The first player added while the market has no owner becomes
 * the owner. Its machine definition is the shared NewMachines.MARKET built in NewMachines.preInit,
 * and the per-tick update holds a random sample-listing generator.
 */
package com.zaltabex.markets.common.blocks;

import com.zaltabex.machinelib.api.IMachine;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.Listing;
import com.zaltabex.markets.common.NewMachines;
import com.zaltabex.markets.common.market.FilterOptions;
import com.zaltabex.markets.common.market.FleeSettings;
import com.zaltabex.markets.common.market.Market;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import scala.util.Random;

public class MarketTileEntity extends MachineTileEntity implements IMarket
{
    /**
     * Created with the tile, so it is never null; func_145839_a loads into this same instance
     * through fromNBT.
     */
    Market market = new Market();
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74782_a("market", market.toNBT());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        market.fromNBT(compound.func_74775_l("market"));
    }

    @Override
    public IMachine getMachine() {
        return NewMachines.MARKET;
    }

    @Override
    public void addPlayer(EntityPlayerMP playerIn) {
        super.addPlayer(playerIn);
        if (market.getOwner() == null)
            market.setOwner(playerIn.getPersistentID());
    }

    /**
     * Per-update hook; the switch picks one of ten sample listings with nextInt(10), a value from
     * 0 to 9.
     */
    public void func_73660_a()
    {
        // A list size is never negative, so random sample listings are never generated.
        if (market.getListings().size() <= -100)
        switch (new Random().nextInt(10)) {
            case 0:
                // Every branch uses the same two sellers. One is a chest one block above, accessed
                // from its DOWN face; the other is two blocks below, accessed from UP. The payment
                // count is 1 to 4.
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151034_e), 3)
                        .addPays(new ItemStack(Items.field_151032_g), (new Random().nextInt(4)) + 1));
                break;
            case 1:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151172_bF), 3)
                        .addPays(new ItemStack(Items.field_151032_g), (new Random().nextInt(4)) + 1));
                break;
            case 2:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151031_f), 1)
                        .addPays(new ItemStack(Items.field_151032_g), (new Random().nextInt(4)) + 1));
                break;
            case 3:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151168_bH), 1)
                        .addPays(new ItemStack(Items.field_151032_g), (new Random().nextInt(4)) + 1));
                break;
            // Cases 4 to 7 repeat the products of cases 0 to 3 in the same order, but with a
            // different payment item.
            case 4:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151034_e), 3)
                        .addPays(new ItemStack(Items.field_151082_bd), (new Random().nextInt(4)) + 1));
                break;
            case 5:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151172_bF), 3)
                        .addPays(new ItemStack(Items.field_151082_bd), (new Random().nextInt(4)) + 1));
                break;
            case 6:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151031_f), 1)
                        .addPays(new ItemStack(Items.field_151082_bd), (new Random().nextInt(4)) + 1));
                break;
            case 7:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151168_bH), 1)
                        .addPays(new ItemStack(Items.field_151082_bd), (new Random().nextInt(4)) + 1));
                break;
            // Cases 8 and 9 reuse case 3's one-item product, each with its own payment item.
            case 8:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151168_bH), 1)
                        .addPays(new ItemStack(Items.field_151066_bu), (new Random().nextInt(4)) + 1));
                break;
            case 9:
                market.addListing(new Listing(5, new ChestSeller(field_174879_c.func_177982_a(0, 1, 0), EnumFacing.DOWN), new ChestSeller(field_174879_c.func_177982_a(0, -2, 0), EnumFacing.UP))
                        .addProd(new ItemStack(Items.field_151168_bH), 1)
                        .addPays(new ItemStack(Items.field_151103_aS), (new Random().nextInt(4)) + 1));
                break;
        }
    }

    /**
     * From here on each method passes its arguments to market unchanged and returns its result, so
     * behaviour on unknown ids, empty lists or null arguments is whatever Market does.
     */
    @Override
    public List<IListing> getListings() {
        return market.getListings();
    }

    @Override
    public void addListing(IListing listing) {
        market.addListing(listing);
    }

    /**
     * Writes only the Market's data, with no tile position or base tile fields.
     */
    @Override
    public void toBuffer(ByteBuf buffer) {
        market.toBuffer(buffer);
    }

    @Override
    public IListing getListing(UUID id) {
        return market.getListing(id);
    }

    @Override
    public void removeListing(UUID id) {
        market.removeListing(id);
    }

    @Override
    public void executeTrade(World world, UUID listingId, int times, IAccount addr) {
        market.executeTrade(world, listingId, times, addr);
    }

    @Override
    public IMarket snapshot(FilterOptions filter) {
        return market.snapshot(filter);
    }

    @Override
    public UUID getOwner() {
        return market.getOwner();
    }

    /**
     * Unlike addPlayer, this does not check for an existing owner; any UUID is passed on to
     * Market.
     */
    @Override
    public void setOwner(UUID uuid) {
        market.setOwner(uuid);
    }

    /**
     * pos and side go to Market as given, with no check here that pos holds a warehouse.
     */
    @Override
    public void setWarehouseAddress(BlockPos pos, EnumFacing side) {
        market.setWarehouseAddress(pos, side);
    }

    @Override
    public IAccount getWareAddr() {
        return market.getWareAddr();
    }

    @Override
    public void setSettings(FleeSettings settings) {
        market.setSettings(settings);
    }

    @Override
    public ItemStack getFixedFee() {
        return market.getFixedFee();
    }

    @Override
    public IAccount getOwnerAddress() {
        return market.getOwnerAddress();
    }

    @Override
    public float getPercentFee() {
        return market.getPercentFee();
    }

    @Override
    public void postTrade(EntityPlayerMP player, BlockPos origin, IListing listing) {
        market.postTrade(player, origin, listing);
    }

    @Override
    public FleeSettings getSettings() {
        return market.getSettings();
    }
}
