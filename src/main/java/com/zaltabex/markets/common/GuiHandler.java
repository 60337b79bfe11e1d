/*
 * Picks what to open for a block position: the server side builds a machine container, and the
 * client side builds a market screen or a machine screen. The ID argument is ignored, so only the
 * tile entity at x, y, z decides. When that tile entity is neither kind, null comes back.
 */
package com.zaltabex.markets.common;

import com.zaltabex.machinelib.client.gui.MachineGuiWrapper;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.container.MachineContainer;
import com.zaltabex.markets.client.gui.MarketGui;
import com.zaltabex.markets.common.blocks.MarketTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		if (te instanceof MachineTileEntity)
			return new MachineContainer(player.field_71071_by, (MachineTileEntity) te, 0, 0);
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
		// The market check comes first, so a tile entity that passes both checks gets the market
		// screen.
		if (te instanceof MarketTileEntity)
			return new MarketGui(player.field_71071_by, (MarketTileEntity) te);
		if (te instanceof MachineTileEntity)
			return new MachineGuiWrapper(player.field_71071_by, (MachineTileEntity) te, 0, 0);
		return null;
	}

}
