/*
 * Holds the mod's items in static fields, filled only when init runs.
 */
package com.zaltabex.markets.common.registry;

import com.zaltabex.markets.common.items.Address;
import com.zaltabex.markets.common.items.CoinItem;
import com.zaltabex.markets.common.items.DieItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class MKItems {
	
	public static Item IRON_DIE;
	public static Item COPPER_DIE;
	public static Item ADDRESS;
	
	public static List<Item> COINS = new ArrayList();
	public static Item PAPER_BILL_RED;
	public static Item PAPER_BILL_GREEN;
	public static Item PAPER_BILL_YELLOW;
	
	 
	/**
	 * This must run before any field is read, since every field but COINS stays null until then; a
	 * second call replaces each single item and appends another six coins to the same list.
	 */
	public static void init()
	{
		ADDRESS = new Address("address");
		
		COINS.add(new CoinItem("dull_coin", "nuggetIron"));
		COINS.add(new CoinItem("silver_coin", "nuggetSilver"));
		COINS.add(new CoinItem("gold_coin", "nuggetGold"));
		COINS.add(new CoinItem("bronze_coin", "nuggetBronze"));
		COINS.add(new CoinItem("brass_coin", "nuggetBrass"));
		COINS.add(new CoinItem("copper_coin", "nuggetCopper"));
		// The three bills use the one-argument CoinItem constructor and get only a description;
		// they are kept in their own fields, not in COINS.
		PAPER_BILL_GREEN = new CoinItem("paper_bill_green").setDesc("Marked with \"For motion picture purposes.\"");
		PAPER_BILL_RED = new CoinItem("paper_bill_red").setDesc("Folded wad of red paper.");
		PAPER_BILL_YELLOW = new CoinItem("paper_bill_yellow").setDesc("The paper sticks to your fingers.");
		IRON_DIE = new DieItem("die", 2048).setDesc("").func_77625_d(1);
		COPPER_DIE = new DieItem("copper_die", 512).setDesc("").func_77625_d(1);
	}

}
