/*
 * Round trip for a market's listings. The client sends a position and FilterOptions, and the
 * server answers the same player with a MarketFetchPacket holding the market's snapshot for that
 * filter. The client then hands the received market to Main.proxy.updateGui. Both directions use
 * the flag layout of toBytes: market flag, position flag, then either the market's own
 * serialization or x, y, z and the filter.
 */
package com.zaltabex.markets.common.packet;

import com.zaltabex.markets.Main;
import com.zaltabex.markets.NetworkWrapper;
import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.client.gui.GuiMarket;
import com.zaltabex.markets.common.market.FilterOptions;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class MarketFetchPacket implements IMessage, IMessageHandler<MarketFetchPacket, IMessage>{

	IMarket market;
	BlockPos bp;
	FilterOptions filter;
	
	public MarketFetchPacket(IMarket market)
	{
		this.market = market;
	}
	
	public MarketFetchPacket(BlockPos pos, FilterOptions filter) {
		this.bp = pos;
		this.filter = filter;
	}

	public MarketFetchPacket()
	{}

	@Override
	public IMessage onMessage(MarketFetchPacket message, MessageContext ctx) {
		if (ctx.side == Side.SERVER)
		{
			// Read on the server thread, after the player's earlier buys and posts, and only within 8
			// blocks of the market; the answer goes back to that player.
			ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
				if (ctx.getServerHandler().field_147369_b.func_174818_b(message.bp) > 64)
					return;
				TileEntity ent = ctx.getServerHandler().field_147369_b.field_70170_p.func_175625_s(message.bp);
				if (ent != null && ent instanceof IMarket)
				{
					// The reply uses the market constructor, so its first flag is true and the
					// client's fromBytes decodes it as a GuiMarket.
					NetworkWrapper.networkWrapper.sendTo(new MarketFetchPacket(((IMarket) ent).snapshot(message.filter)), ctx.getServerHandler().field_147369_b);
				}
			});
		} else
		{
			// The server replies only with the market form, so here message.market holds the
			// decoded snapshot.
			Main.proxy.updateGui(message.market);
		}
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		if (buf.readBoolean())
		{
			// This consumes the position flag so GuiMarket reads from the market data onward.
			buf.readBoolean();
			market = new GuiMarket(buf);
		} else
		if (buf.readBoolean())
		{
			bp = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
			filter = FilterOptions.fromBuffer(buf);
		}
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(market != null);
		buf.writeBoolean(bp != null);
		if (market != null)
		{
			market.toBuffer(buf);
		} else
		if (bp != null)
		{
			buf.writeInt(bp.func_177958_n());
			buf.writeInt(bp.func_177956_o());
			buf.writeInt(bp.func_177952_p());
			filter.toBuffer(buf);
		}
	}

}
