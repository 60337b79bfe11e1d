/*
 * Declares item-renderer registration and updateGui, which MarketFetchPacket calls with a received
 * market.
 */
package com.zaltabex.markets.common.proxy;

import com.zaltabex.markets.api.IMarket;

import net.minecraft.item.Item;

public interface Proxy {

	void registerItemRenderer(Item item, int meta, String id);

	void updateGui(IMarket market);

}
