// Stand-in for FML's MessageContext: the receiving side and, on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	public final Side side;
	private final NetHandlerPlayServer handler;

	public MessageContext(Side side, EntityPlayerMP player) {
		this.side = side;
		this.handler = new NetHandlerPlayServer(player);
	}

	public NetHandlerPlayServer getServerHandler() {
		return handler;
	}
}
