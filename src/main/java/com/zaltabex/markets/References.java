/*
 * Fully qualified proxy class names that Main's SidedProxy field loads for each side.
 */
package com.zaltabex.markets;

public class References {

	public static final String CLIENT_PROXY_CLASS = "com.zaltabex.markets.client.proxy.ClientProxy";
	public static final String COMMON_PROXY_CLASS = "com.zaltabex.markets.common.proxy.CommonProxy";
	
}
