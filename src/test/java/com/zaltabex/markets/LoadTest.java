/*
 * Starts the host on the client side and checks, in one test, what loading the main class sets up.
 * That covers twelve items, four machines that each have a block and a tile entity key, and a
 * network channel with eight messages. It also covers the coin press and printer recipe counts,
 * ore dictionary entries, the client proxy, one item model and the creative tab's icon.
 */
package com.zaltabex.markets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaltabex.markets.client.proxy.ClientProxy;
import com.zaltabex.markets.common.NewMachines;
import com.zaltabex.markets.common.registry.MKItems;

import host.Host;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

/** The host loads Main as FML does. */
class LoadTest {

	@Test
	void loadRegistersItemsMachinesChannelRecipesOresAndModels() {
		Host.start(Main.class, Side.CLIENT);
		for (String item : new String[] { "address", "dull_coin", "silver_coin", "gold_coin", "bronze_coin", "brass_coin", "copper_coin",
				"paper_bill_red", "paper_bill_green", "paper_bill_yellow", "die", "copper_die" })
			assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("markets", item)), item);
		for (String machine : new String[] { "flee_market", "coin_press", "printer", "warehouse_controller" }) {
			assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("markets", machine)), machine);
			// Tile entities are keyed by the mod id prefix joined to the machine name, for example
			// markets:coin_press.
			assertNotNull(TileEntity.REGISTRY.get("markets:" + machine), machine);
		}
		assertEquals("marketwrapper", NetworkWrapper.networkWrapper.name);
		assertEquals(8, NetworkWrapper.networkWrapper.messages.size());
		assertEquals(18, NewMachines.COIN_PRESS.getRecipeHandler().recipes.size());
		assertEquals(9, NewMachines.PRINTER.getRecipeHandler().recipes.size());
		// Coins at index 2 and 5 must carry nuggetGold and nuggetCopper, so these checks depend on
		// the order of the COINS list.
		assertTrue(OreDictionary.containsMatch(false, OreDictionary.getOres("nuggetGold"), new ItemStack(MKItems.COINS.get(2))));
		assertTrue(OreDictionary.containsMatch(false, OreDictionary.getOres("nuggetCopper"), new ItemStack(MKItems.COINS.get(5))));
		assertTrue(OreDictionary.containsMatch(false, OreDictionary.getOres("paper"), new ItemStack(Items.field_151121_aF)));
		assertTrue(Main.proxy instanceof ClientProxy);
		// The key is the registry name, then @, then the metadata, so this checks the dull coin's
		// meta 0 model.
		assertNotNull(ModelLoader.MODELS.get("markets:dull_coin@0"));
		assertSame(Items.field_151074_bl, Main.tab.func_78016_d().func_77973_b());
	}
}
