// Stand-in for FML's SimpleNetworkWrapper: a channel whose messages are delivered at the next frame.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final String name;
	/** Message types by discriminator. */
	public final Map<Integer, Class<?>> messages = new TreeMap<>();
	private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		messages.put(discriminator, type);
		try {
			handlers.put(side + type.getName(), (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void sendToServer(IMessage message) {
		send(message, Side.SERVER, (EntityPlayerMP) Minecraft.func_71410_x().field_71439_g);
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		send(message, Side.CLIENT, player);
	}

	/** Writes the message now; at delivery a new instance reads it and the receiving side's handler gets it. */
	private void send(IMessage message, Side to, EntityPlayerMP player) {
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		// Delivery waits until the host drains inFlight and then runs on the host's thread,
		// whereas FML calls handlers on its network thread.
		NetworkRegistry.INSTANCE.inFlight.add(() -> {
			try {
				IMessage received = message.getClass().getDeclaredConstructor().newInstance();
				received.fromBytes(buf);
				IMessage reply = handlers.get(to + message.getClass().getName()).onMessage(received, new MessageContext(to, player));
				if (reply != null)
					send(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
