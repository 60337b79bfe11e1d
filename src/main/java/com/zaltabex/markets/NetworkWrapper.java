/*
 * Opens the mod's single network channel and registers four packet classes on it. Each class is
 * registered twice, once for delivery to the client and once for delivery to the server, under
 * separate discriminators. Main.preInit calls init, and packets can only go out on the channel
 * once it has run.
 */
package com.zaltabex.markets;

import com.zaltabex.markets.common.packet.BuyPacket;
import com.zaltabex.markets.common.packet.MarketFetchPacket;
import com.zaltabex.markets.common.packet.PostListingPacket;
import com.zaltabex.markets.common.packet.SetSettings;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkWrapper {
	
	public static SimpleNetworkWrapper networkWrapper;
	
	public static void init() {
		// Both sides must open the channel under this same name for their messages to pair up.
		networkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel("marketwrapper");
		// Discriminators must be unique within the channel and identical on both sides. Even ids
		// are the client-bound registrations and odd ids the server-bound ones.
		networkWrapper.registerMessage(MarketFetchPacket.class, MarketFetchPacket.class, 0, Side.CLIENT);
        networkWrapper.registerMessage(MarketFetchPacket.class, MarketFetchPacket.class, 1, Side.SERVER);
        
        networkWrapper.registerMessage(BuyPacket.class, BuyPacket.class, 2, Side.CLIENT);
        networkWrapper.registerMessage(BuyPacket.class, BuyPacket.class, 3, Side.SERVER);
        
        networkWrapper.registerMessage(PostListingPacket.class, PostListingPacket.class, 4, Side.CLIENT);
        networkWrapper.registerMessage(PostListingPacket.class, PostListingPacket.class, 5, Side.SERVER);
        
        networkWrapper.registerMessage(SetSettings.class, SetSettings.class, 6, Side.CLIENT);
        networkWrapper.registerMessage(SetSettings.class, SetSettings.class, 7, Side.SERVER);
	}
	
}
