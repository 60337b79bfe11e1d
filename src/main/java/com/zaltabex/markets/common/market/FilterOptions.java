/*
 * Holds listing search filters (an item, a currency, a text query and a category) and sends them
 * over a ByteBuf. accepts first rejects listings with nothing remaining. It then applies the
 * category, text, item and currency tests in that order, returning false at the first one that
 * fails.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.ITradeable;

import io.netty.buffer.ByteBuf;

import java.util.regex.Pattern;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class FilterOptions {
    /**
     * ItemStack.field_190927_a means no filter here. accepts compares by reference, so only that
     * exact instance switches the item or currency test off.
     */
    public ItemStack item = ItemStack.field_190927_a;
    public ItemStack currency = ItemStack.field_190927_a;
    public String textQuery = "";
    public Category cat = Category.ALL;

    public FilterOptions(){

    }

    /**
     * Order is item, currency, text, then category id, and fromBuffer must read in the same order.
     */
    public void toBuffer(ByteBuf buf) {
        ByteBufUtils.writeItemStack(buf, item);
        ByteBufUtils.writeItemStack(buf, currency);
        ByteBufUtils.writeUTF8String(buf, textQuery);
        cat.toBuffer(buf);
    }

    public static FilterOptions fromBuffer(ByteBuf buf) {
        FilterOptions o = new FilterOptions();
        o.item = ByteBufUtils.readItemStack(buf);
        o.currency = ByteBufUtils.readItemStack(buf);
        o.textQuery = ByteBufUtils.readUTF8String(buf);
        o.cat = Category.fromBuffer(buf);
        return o;
    }

    public boolean accepts(IListing iListing) {
        if (iListing.remaining() <= 0)
            return false;
        if (cat != null && cat != Category.ALL){
            boolean found = false;
            for (ITradeable tr:
                    iListing.getProducts()) {
                // Only TradeableItem products can satisfy a category; one product that matches the
                // category or any of its descendants is enough.
                if (tr instanceof TradeableItem && (cat.matchesQuery(((TradeableItem)tr).item) || cat.childMatches(((TradeableItem)tr).item))){
                    found = true;
                }
            }
            if (!found)
                return false;
        }
        if (!"".equals(textQuery) && textQuery != null){
            boolean found = false;
            for (ITradeable tr:
                    iListing.getProducts()) {
                boolean labelMatch = true;
                try {
                    // Pattern.quote makes the query literal, so the two matches check for an exact
                    // label or one that starts with the query. Example: the query "iron" matches
                    // the label "Iron Ingot".
                    labelMatch = tr.getLabel().toLowerCase().matches(Pattern.quote(textQuery)) || tr.getLabel().toLowerCase().matches(Pattern.quote(textQuery)+".+");
                } catch (IllegalArgumentException e){
                    labelMatch = false;
                }
                // A single product whose label matches is enough to pass the text filter.
                if (labelMatch || tr.getLabel().toLowerCase().contains(textQuery)){
                    found = true;
                }
            }
            if (!found)
                return false;
        }
        if (item != ItemStack.field_190927_a){
            boolean found = false;
            for (ITradeable tr:
                 iListing.getProducts()) {
                // Like the category and text tests, this needs only one matching product.
                if (tr.matches(item))
                    found = true;
            }
            if (!found){
                return false;
            }
        }
        // Every payment must match the currency; a listing with no payments passes this test.
        if (currency != ItemStack.field_190927_a){
            for (ITradeable tr:
                    iListing.getPayments()) {
                if (!tr.matches(currency))
                    return false;
            }
        }
        return true;
    }
}
