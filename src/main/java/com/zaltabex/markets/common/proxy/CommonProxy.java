/*
 * Proxy whose two methods do nothing, so a market update routed through it is dropped.
 */
package com.zaltabex.markets.common.proxy;

import com.zaltabex.markets.api.IMarket;

import net.minecraft.item.Item;

public class CommonProxy implements Proxy{

	@Override
	public void registerItemRenderer(Item itemFromBlock, int meta, String id) {

	}

	@Override
	public void updateGui(IMarket market) {
		
	}

}
