// Stand-in for Minecraft's ActionResult: the result of using an item.
package net.minecraft.util;

public class ActionResult<T> {
	public final T result;

	public ActionResult(T result) {
		this.result = result;
	}
}
