/*
 * Sends a new listing from the client to the market block at a position, where the server calls
 * postTrade with the sending player, the position and the listing. Unlike the buy and fetch
 * packets it has no presence flags. toBytes always writes x, y, z followed by the listing as an
 * NBT tag, and fromBytes rebuilds a Listing from that tag.
 */
package com.zaltabex.markets.common.packet;

import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.Listing;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PostListingPacket implements IMessage, IMessageHandler<PostListingPacket, IMessage>{

	BlockPos bp;
	IListing listing;
	
	/**
	 * Both arguments must be non-null, since toBytes writes the position and serializes the
	 * listing without checks.
	 */
	public PostListingPacket(BlockPos pos, IListing listing)
	{
		this.listing = listing;
		this.bp = pos;
	}

	public PostListingPacket()
	{}

	@Override
	public IMessage onMessage(PostListingPacket message, MessageContext ctx) {
		if (ctx.side == Side.SERVER)
		{
			// Posting runs on the server thread, and only for a player within 8 blocks of the market.
			ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
				// 64 is 8 squared; a sender farther from bp than that posts nothing.
				if (ctx.getServerHandler().field_147369_b.func_174818_b(message.bp) > 64)
					return;
				TileEntity ent = ctx.getServerHandler().field_147369_b.field_70170_p.func_175625_s(message.bp);
				if (ent != null && ent instanceof IMarket)
				{
					IMarket mk = (IMarket) ent;
					IListing listing = message.listing;
					if (listing != null)
					{
						mk.postTrade(ctx.getServerHandler().field_147369_b, message.bp, listing);
					}
				}
			});
		}
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		bp = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		listing = new Listing(ByteBufUtils.readTag(buf));
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(bp.func_177958_n());
		buf.writeInt(bp.func_177956_o());
		buf.writeInt(bp.func_177952_p());
		ByteBufUtils.writeTag(buf, listing.toNBT());
	}

}
