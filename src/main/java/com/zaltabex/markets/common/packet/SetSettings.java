/*
 * Lets a market's owner replace its FleeSettings from the client. The packet carries the market
 * position and the settings, and the server handler applies them only after the distance check and
 * an owner match. The byte layout is fixed, x, y, z then the settings' own serialization, so
 * fromBytes must read in that order.
 */
package com.zaltabex.markets.common.packet;

import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.common.market.FleeSettings;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class SetSettings implements IMessage, IMessageHandler<SetSettings, IMessage>{

	BlockPos bp;
	FleeSettings settings;
	
	/**
	 * Neither argument may be null when the packet is sent, because toBytes uses both
	 * unconditionally.
	 */
	public SetSettings(BlockPos pos, FleeSettings settings) {
		this.bp = pos;
		this.settings = settings;
	}

	public SetSettings()
	{}

	@Override
	public IMessage onMessage(SetSettings message, MessageContext ctx) {
		if (ctx.side == Side.SERVER)
		{
			// Settings change on the server thread, and only for a player within 8 blocks of the market.
			ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
				// 64 is 8 squared, matching the reach used by the other market packets.
				if (ctx.getServerHandler().field_147369_b.func_174818_b(message.bp) > 64)
					return;
				TileEntity ent = ctx.getServerHandler().field_147369_b.field_70170_p.func_175625_s(message.bp);
				// only the market's owner may change its settings
				if (ent != null && ent instanceof IMarket
						&& ctx.getServerHandler().field_147369_b.func_110124_au().equals(((IMarket) ent).getOwner()))
				{
					((IMarket)ent).setSettings(message.settings);
					// After the change, the stored settings' ownerWallet is printed to standard
					// output.
					System.out.println(((IMarket)ent).getSettings().ownerWallet);
				}
			});
		}
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		bp = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
		settings = FleeSettings.fromBuffer(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(bp.func_177958_n());
		buf.writeInt(bp.func_177956_o());
		buf.writeInt(bp.func_177952_p());
		settings.toBuffer(buf);
	}

}
