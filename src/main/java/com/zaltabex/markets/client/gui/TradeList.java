/*
 * Builds a scrollable column with one ListingGui row per listing, after sorting the caller's list
 * in place by the listings' natural order.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiScrollable;
import com.zaltabex.markets.api.listing.IListing;

import java.util.Collections;
import java.util.List;

public class TradeList extends GuiScrollable {

	MarketGui gui;
	List<IListing> list;
	
	public TradeList(MarketGui parent, List<IListing> list, int x, int y, int sx, int sy) {
		super(parent, x, y, sx, sy);
		gui = parent;
		Collections.sort(list);
		this.list = list;
		int c = 0;
		
		for(IListing l : list) {
			ListingGui g = new ListingGui(parent, this, l, 0, c, sx, 18);
			// Each row starts 2 pixels below the previous row's content, so rows 18 high sit at 0,
			// 20 and 40.
			c+= g.getContentHeight(0, 0)+2;
			addChild(g);
		}
	}
	
	@Override
	public void handleMouseInput(int mouseX, int mouseY) {
		super.handleMouseInput(mouseX, mouseY);
	}
	
}
