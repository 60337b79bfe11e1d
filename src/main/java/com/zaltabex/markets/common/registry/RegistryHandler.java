/*
 * Registers the blocks and items held in two static lists when their registry events fire. It then
 * adds ore dictionary names for items and calls registerModels on the items and blocks that
 * implement IHasModel. The lists must be filled before the events fire, because entries added
 * later are not registered by these handlers.
 */
package com.zaltabex.markets.common.registry;

import com.zaltabex.markets.common.items.ItemBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

@Mod.EventBusSubscriber
public class RegistryHandler {

	public static final List<Block> BLOCKS = new ArrayList<>();
	public static final List<Item> ITEMS = new ArrayList<>();

	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event) {
		event.getRegistry().registerAll(BLOCKS.toArray(new Block[0]));
	}

	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(ITEMS.toArray(new Item[0]));
		// Ore names are added only after registerAll, so each item already has its registry entry;
		// an ItemBase with no ore names adds nothing.
		for (Item item : ITEMS) {
			if (item instanceof ItemBase) {
				for (String ore : ((ItemBase) item).getOre()) {
					OreDictionary.registerOre(ore, item);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event) {
		for (Item item : ITEMS) {
			if (item instanceof IHasModel) {
				((IHasModel) item).registerModels();
			}
		}
		for (Block block : BLOCKS) {
			if (block instanceof IHasModel) {
				((IHasModel) block).registerModels();
			}
		}
	}

}
