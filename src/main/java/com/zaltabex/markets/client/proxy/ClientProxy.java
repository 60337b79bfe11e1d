/*
 * Client-side proxy that registers an item model by registry name plus a variant string, and
 * passes market updates to the market screen that is open.
 */
package com.zaltabex.markets.client.proxy;

import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.client.gui.MarketGui;
import com.zaltabex.markets.common.proxy.Proxy;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

public class ClientProxy implements Proxy {

	/** The market screen that is open, if any; MarketGui sets and clears it. */
	public MarketGui openGui;

	@Override
	public void registerItemRenderer(Item item, int meta, String id) {
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
	}

	@Override
	public void updateGui(IMarket market) {
		// Updates that arrive while no market screen is open are dropped, not kept for later.
		if (openGui != null)
			openGui.updateMarket(market);
	}

}
