/*
 * Carries a purchase request from client to server and applies it there. The client builds it from
 * a market position and a listing id, and toBytes writes two presence flags before the payload. On
 * the server, onMessage finds the market block at that position and executes a trade for the
 * sender. The market constructor is written with the market's own toBuffer and read back as a
 * GuiMarket, but the server handler never acts on that form.
 */
package com.zaltabex.markets.common.packet;

import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.client.gui.GuiMarket;
import com.zaltabex.markets.common.market.PlayerAccount;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class BuyPacket implements IMessage, IMessageHandler<BuyPacket, IMessage>{

	IMarket market;
	BlockPos bp;
	UUID id;
	
	public BuyPacket(IMarket market)
	{
		this.market = market;
	}
	
	public BuyPacket(BlockPos pos, UUID listingId) {
		this.bp = pos;
		this.id = listingId;
	}

	public BuyPacket()
	{}

	@Override
	public IMessage onMessage(BuyPacket message, MessageContext ctx) {
		if (ctx.side == Side.SERVER)
		{
			// The trade runs on the server thread, and only for a player within 8 blocks of the market.
			ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
				// 64 is 8 squared, so a sender farther than that from bp leaves the market
				// untouched.
				if (ctx.getServerHandler().field_147369_b.func_174818_b(message.bp) > 64)
					return;
				TileEntity ent = ctx.getServerHandler().field_147369_b.field_70170_p.func_175625_s(message.bp);
				if (ent != null && ent instanceof IMarket)
				{
					IMarket mk = (IMarket) ent;
					UUID id = message.id;
					IListing listing = mk.getListing(id);
					// When getListing returns null for the id, the packet does nothing.
					if (listing != null)
					{
						// The paying account is built from the sending player, and executeTrade
						// always gets the fixed value 1 alongside the listing id.
						IAccount acc = new PlayerAccount(ctx.getServerHandler().field_147369_b);
						mk.executeTrade(ctx.getServerHandler().field_147369_b.field_70170_p, id, 1, acc);
					}
				}
			});
		}
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		if (buf.readBoolean())
		{
			// This discards the position flag that toBytes wrote second, so GuiMarket starts
			// reading at the market data.
			buf.readBoolean();
			market = new GuiMarket(buf);
		} else
		if (buf.readBoolean())
		{
			bp = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
			id = UUID.fromString(ByteBufUtils.readUTF8String(buf));
		}
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		// The wire layout is market flag, position flag, then one payload; a buy request (bp, id)
		// writes false, true, x, y, z, then the id as a UTF-8 string.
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
			ByteBufUtils.writeUTF8String(buf, id.toString());
		}
	}

}
