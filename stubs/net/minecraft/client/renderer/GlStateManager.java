// Stand-in for Minecraft's GlStateManager: GL state calls, no-ops (no renderer here).
package net.minecraft.client.renderer;

public class GlStateManager {
	public static void func_179131_c(float r, float g, float b, float a) {
	}

	public static void func_179140_f() {
	}

	public static void func_179097_i() {
	}

	public static void func_179084_k() {
	}

	public static void func_179145_e() {
	}

	public static void func_179126_j() {
	}

	public static void func_179147_l() {
	}
}
