/*
 * A Market subclass that only passes its ByteBuf to the Market constructor and adds nothing.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.markets.common.market.Market;

import io.netty.buffer.ByteBuf;

public class GuiMarket extends Market {

	public GuiMarket(ByteBuf buf) {
		super(buf);
	}

	
}
