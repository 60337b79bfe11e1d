// The host's part, and no more: loads Markets! on the client, opens a market and prints what its screen shows.
package example;

import com.zaltabex.markets.Main;

import host.Host;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class MarketExample {
	public static void main(String[] args) {
		Host host = Host.start(Main.class, Side.CLIENT);
		// The same position the tests use; the right-click below must target exactly this block.
		BlockPos market = new BlockPos(0, 64, 0);
		host.place(market, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("markets", "flee_market")));
		host.place(new BlockPos(2, 64, 0), Blocks.field_150486_ae);
		EntityPlayerMP player = host.player("Alex");
		player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151034_e, 16));
		player.field_71071_by.field_70462_a.set(1, new ItemStack(Items.field_151074_bl, 8));

		// The click on the market's top face asks for its screen; the frames in the loop let it
		// open and load.
		host.rightClick(player, market, EnumFacing.UP);
		// Four frames, because the first frame after opening shows a loading state before the
		// listings; each line gives the open screen's class and host.mc.shown, or no screen.
		for (int frame = 1; frame <= 4; frame++) {
			host.frame();
			System.out.println("frame " + frame + ": " + (host.mc.field_71462_r == null ? "no screen" : host.mc.field_71462_r.getClass().getSimpleName() + " shows " + host.mc.shown));
		}
	}
}
