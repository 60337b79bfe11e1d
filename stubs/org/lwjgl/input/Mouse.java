// Stand-in for LWJGL 2's Mouse device: a queue of events the host fills (no native display here).
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
	private static final Deque<int[]> EVENTS = new ArrayDeque<>();
	/** x, y, button, state (1 pressed), wheel of the current event. */
	private static int[] event = { 0, 0, -1, 0, 0 };

	public static void addEvent(int x, int y, int button, boolean pressed, int wheel) {
		EVENTS.add(new int[] { x, y, button, pressed ? 1 : 0, wheel });
	}

	public static boolean next() {
		if (EVENTS.isEmpty())
			return false;
		event = EVENTS.poll();
		return true;
	}

	public static void clear() {
		EVENTS.clear();
	}

	public static int getEventX() {
		return event[0];
	}

	public static int getEventY() {
		return event[1];
	}

	public static int getEventButton() {
		return event[2];
	}

	public static boolean getEventButtonState() {
		return event[3] == 1;
	}

	public static int getEventDWheel() {
		return event[4];
	}
}
