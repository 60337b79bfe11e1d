/*
 * Builds and draws one row of a TradeList for a single listing. The constructor places product
 * item icons from the left edge and payment icons from the right edge, each 16 pixels on an
 * 18-pixel grid, wrapping into extra rows. The row height then grows by 18 for each wrap on the
 * busier side, and a count label is added when more than one remains. A left click writes the
 * listing's id into the owning MarketGui's selected field, and drawing reads that same field to
 * tint the selected row.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiComponent;
import com.zaltabex.machinelib.client.gui.GuiTextLabel;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.ITradeable;
import com.zaltabex.markets.common.market.TradeableItem;

import javax.vecmath.Vector2f;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

public class ListingGui extends GuiComponent {

	boolean selected = false;
	IListing listing;
	int pad = 0;
	TradeList tradeList;
	GuiComponent priceBox;

	/**
	 * Only the left button (0) selects the listing; any other button returns false.
	 */
	public boolean onClicked(int mx, int my, int mouseButton) {
		if (mouseButton == 0) {
			tradeList.gui.selected = listing.getId();
			return true;
		}
		return false;
	}

	@Override
	public boolean contains(int mx, int my) {
		return super.contains(mx, my);
	}
	
	@Override
	public boolean mouseClicked(int mx, int my, int mouseButton) {
		return super.mouseClicked(mx, my, mouseButton);
	}

	public ListingGui(MarketGui parent, TradeList tradeList, IListing newListing, int x, int y, int sx, int sy) {
		super(parent, x, y, sx, sy);
		listing = newListing;
		this.tradeList = tradeList;
		priceBox = new GuiComponent(parent, x, y, sx, sy);
		// products are laid out from the left edge, payments from the right edge
		int col1 = 0;
		int row1 = 0;
		for (ITradeable tr : listing.getProducts()) {
			if (tr instanceof TradeableItem) {
				TradeableItem tr2 = (TradeableItem) tr;
				addChild(new SearchableItem(parent, tr2.item, tr2.count, col1 + 1, row1 * 18 + 1, 16, 16));
				col1 += 18;
				// A new row starts once the column passes half the width: with sx 100, icons go at
				// x 1, 19 and 37, then col1 reaches 54 > 50 and wraps, so three fit per row.
				if (col1 > sx / 2) {
					col1 = 0;
					row1++;
				}
			}
		}

		int col2 = 0;
		int row2 = 0;
		for (ITradeable tr : listing.getPayments()) {
			if (tr instanceof TradeableItem) {
				TradeableItem tr2 = (TradeableItem) tr;
				// Payment x counts back from the right edge: with sx 100, col2 0 gives x 83 and
				// col2 18 gives x 65; after that 36 + 18 > 50 wraps, so only two fit per row.
				addChild(new SearchableItem(parent, tr2.item, tr2.count, sx - 17 - col2, 1 + row2 * 18, 16, 16));
				col2 += 18;
				// Wrapping checks one slot ahead.
				if (col2 + 18 > sx / 2) {
					col2 = 0;
					row2++;
				}
			}
		}

		// Each wrap on the busier side adds 18 to the base height of 18; for example, row1 1 and
		// row2 0 give 36.
		this.sy = Math.max(18, 18 + Math.max(row1, row2) * 18);

		// A single remaining unit shows no label.
		if (listing.remaining() > 1) {
			addChild(new GuiTextLabel(parent, 1, 1, 1, 1, "" + listing.remaining(), 0xFFFFFFFF));

		}
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute) {
		// Binds the parent's background texture so the row sprite below is taken from it.
		parent.getMC().func_110434_K().func_110577_a(parent.getBackground());
		// The selected listing is drawn with colour arguments 1, 1, 0.5 instead of all ones. They
		// are reset to ones before children draw.
		if (tradeList.gui.selected != null && tradeList.gui.selected.equals(listing.getId()))
			GlStateManager.func_179131_c(1.0f, 1.0f, 0.5f, 1.0f);
		else
			GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		GlStateManager.func_179140_f();
		GlStateManager.func_179097_i();
		GlStateManager.func_179084_k();
		// Stretches the 105 by 18 region at (149, 199) of the 256 by 256 texture over the whole sx
		// by sy row.
		Gui.func_152125_a(x, y, 149f, 199f, 105, 18, sx, sy, 256f, 256f);
		GlStateManager.func_179145_e();
		GlStateManager.func_179126_j();
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
		// Children such as the item icons draw after the row background, so they appear on top of
		// it.
		super.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, absolute);
	}
	
}
