// Replacement for machinelib's ProgressBar (the maker's helper library): where a machine's progress is drawn.
package com.zaltabex.machinelib.common.machine;

public class ProgressBar {
	public final int x, y, u, v, w, h;

	public ProgressBar(int x, int y, int u, int v, int w, int h) {
		this.x = x;
		this.y = y;
		this.u = u;
		this.v = v;
		this.w = w;
		this.h = h;
	}
}
