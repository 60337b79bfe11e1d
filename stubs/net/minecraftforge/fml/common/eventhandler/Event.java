// Stand-in for Forge's Event: the base of everything posted on the event bus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class Event {
	/** The type argument a generic event is posted for, or null. */
	public Type getGenericType() {
		return null;
	}
}
