// Stand-in for Forge's FluidUtil: no item is a fluid container here, so nothing holds or moves fluid.
package net.minecraftforge.fluids;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FluidUtil {
	public static FluidStack getFluidContained(ItemStack stack) {
		return null;
	}

	public static Object getFluidHandler(ItemStack stack) {
		return null;
	}

	public static boolean interactWithFluidHandler(EntityPlayer player, EnumHand hand, World world, BlockPos pos, EnumFacing side) {
		return false;
	}
}
