/*
 * Declares an empty client-side class with no fields or methods.
 */
package com.zaltabex.markets.client.event;

public class ClientEventHandler {
}
