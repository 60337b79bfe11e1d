/*
 * Drives the coin press, printer and warehouse controller through the host, both by clicking their
 * screens and by setting inventory slots directly. It then checks slot contents, names, tags and
 * die wear. JUnit builds a new instance for each test, so every test gets a fresh host and player
 * from the field initialisers. Each click runs one frame, so every click also advances the
 * machines by one tick. The coin press uses input 0, die 1 and output 2; the printer uses inputs 0
 * and 1, die 2 and output 3.
 */
package com.zaltabex.markets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaltabex.machinelib.client.gui.MachineGuiWrapper;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.api.listing.Listing;
import com.zaltabex.markets.common.blocks.MarketTileEntity;
import com.zaltabex.markets.common.market.FleeSettings;
import com.zaltabex.markets.common.packet.BuyPacket;
import com.zaltabex.markets.common.packet.PostListingPacket;
import com.zaltabex.markets.common.packet.SetSettings;
import com.zaltabex.markets.common.registry.MKItems;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

/** The coin press, the printer, the warehouse controller, item names and the machine screens, run through the host. */
class MachineJobsTest {
	/**
	 * Screen position of the panel's top-left corner; for example, hotbar(2) clicks panel (44,
	 * 142), which is screen (169, 179).
	 */
	static final int LEFT = 125, TOP = 37;
	static final BlockPos AT = new BlockPos(0, 64, 0);
	Host host = Host.start(Main.class, Side.CLIENT);
	EntityPlayerMP p = host.player("Alex");

	ItemStackHandler place(String machine) {
		host.place(AT, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("markets", machine)));
		return ((MachineTileEntity) host.world.func_175625_s(AT)).getInventory();
	}

	/**
	 * Fills hotbar slots from 0 in order, then opens the screen with a right-click and one frame,
	 * and asserts that the screen is a MachineGuiWrapper before returning the inventory.
	 */
	ItemStackHandler open(String machine, ItemStack... hotbar) {
		ItemStackHandler inv = place(machine);
		for (int i = 0; i < hotbar.length; i++)
			p.field_71071_by.field_70462_a.set(i, hotbar[i]);
		host.rightClick(p, AT, EnumFacing.UP);
		host.frame();
		assertTrue(host.mc.field_71462_r instanceof MachineGuiWrapper);
		return inv;
	}

	/** Left click at a panel position; the frame also ticks the world once. */
	void click(int x, int y) {
		host.click(LEFT + x, TOP + y, 0);
		host.frame();
	}

	/**
	 * Hotbar slots are 18 pixels apart, starting at panel x 8 on the row at y 142.
	 */
	void hotbar(int c) {
		click(8 + 18 * c, 142);
	}

	IItemHandler chest(BlockPos pos) {
		return host.world.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
	}

	/**
	 * Builds a coin or bill the way a stamp leaves one, with a name and a hash in its tag.
	 */
	ItemStack stamped(Item item, String name, int hash) {
		ItemStack s = new ItemStack(item);
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("name", name);
		tag.func_74768_a("hash", hash);
		s.func_77982_d(tag);
		return s;
	}

	@Test
	void coinPressMintsNineCoinsThenStampsOne() {
		ItemStackHandler inv = open("coin_press", new ItemStack(Items.field_151042_j), new ItemStack(MKItems.IRON_DIE));
		hotbar(0);
		click(80, 38); // the ingot goes in, and this frame's tick is the first
		// Together with the click's tick this makes 59 ticks, and the output is still empty; the
		// 60th tick, on the next frame, yields nine dull coins.
		host.frames(58);
		assertTrue(inv.getStackInSlot(2).func_190926_b());
		host.frame();
		assertEquals("9xmarkets:dull_coin", inv.getStackInSlot(2).toString());
		// Takes the nine coins from the output; the next two clicks park them in hotbar slot 2 and
		// pick up the die.
		click(117, 38);
		hotbar(2);
		hotbar(1);
		click(80, 16); // the die
		hotbar(2);
		click(80, 38); // one coin (the slot holds 1)
		// Puts the other eight back in hotbar slot 2, which the last assertion counts.
		hotbar(2);
		// Two click frames plus 88 make 90 ticks for a stamp; afterwards the die's metadata has
		// gone from 0 to 1 and the coin carries the die's name and hash.
		host.frames(88);
		ItemStack coin = inv.getStackInSlot(2);
		assertEquals("1xmarkets:dull_coin", coin.toString());
		assertEquals("Die ", coin.func_82833_r());
		assertEquals("Die ".hashCode(), coin.func_77978_p().func_74762_e("hash"));
		assertEquals(1, inv.getStackInSlot(1).getMetadata());
		assertEquals("8xmarkets:dull_coin", p.field_71071_by.field_70462_a.get(2).toString());
	}

	@Test
	void printerPrintsTwelveBillsThenStampsOne() {
		ItemStackHandler inv = open("printer", new ItemStack(Items.field_151100_aR, 1, 1), new ItemStack(Items.field_151121_aF), new ItemStack(MKItems.COPPER_DIE));
		hotbar(0);
		click(62, 31);
		hotbar(1);
		click(62, 51);
		// One red dye and one paper turn into twelve red bills in slot 3.
		host.frames(60);
		assertEquals("12xmarkets:paper_bill_red", inv.getStackInSlot(3).toString());
		// The bills leave the output and go back into input 0, and each stamp takes one bill from
		// there.
		click(117, 31);
		click(62, 31); // the bills go into the first input
		hotbar(2);
		click(62, 13);
		// After 90 frames one bill has been stamped: eleven remain in input 0, and the output
		// holds one bill named after the copper die.
		host.frames(90);
		assertEquals("11xmarkets:paper_bill_red", inv.getStackInSlot(0).toString());
		assertEquals("Copper Die ", inv.getStackInSlot(3).func_82833_r());
	}

	@Test
	void warehouseControllerCarriesAMarketsTrades() {
		// The address bound to the chest at (2, 64, 0) goes into controller slot 4, and the
		// market's warehouse is the controller, so posting and buying move apples through the
		// controller into that chest.
		BlockPos chest = new BlockPos(2, 64, 0), market = new BlockPos(0, 64, 10), pay = new BlockPos(0, 64, 12);
		host.place(chest, Blocks.field_150486_ae);
		host.place(pay, Blocks.field_150486_ae);
		host.place(market, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("markets", "flee_market")));
		p.field_71071_by.field_70462_a.set(0, new ItemStack(MKItems.ADDRESS));
		host.rightClick(p, chest, EnumFacing.UP); // binds the address
		p.field_71071_by.field_70461_c = 8;
		ItemStackHandler slots = open("warehouse_controller");
		hotbar(0);
		click(7 + 18 * 4, 7);
		host.rightClick(p, market, EnumFacing.UP); // Alex owns the market
		FleeSettings settings = new FleeSettings();
		settings.warehouse = AT;
		settings.warehouseFace = EnumFacing.UP;
		NetworkWrapper.networkWrapper.sendToServer(new SetSettings(market, settings));
		p.field_71071_by.field_70462_a.set(1, new ItemStack(Items.field_151034_e, 6));
		p.field_71071_by.field_70462_a.set(2, new ItemStack(Items.field_151074_bl));
		// Two offers of three apples for one gold nugget, paid into the pay chest: posting moves
		// six apples into the bound chest, and one buy takes three back out and pays one nugget.
		Listing listing = new Listing(2, new ChestSeller(pay, EnumFacing.UP)).addProd(new ItemStack(Items.field_151034_e), 3).addPays(new ItemStack(Items.field_151074_bl), 1);
		NetworkWrapper.networkWrapper.sendToServer(new PostListingPacket(market, listing));
		host.frames(2);
		assertEquals("1xmarkets:address", slots.getStackInSlot(4).toString());
		assertEquals("6xminecraft:apple", chest(chest).getStackInSlot(0).toString());
		NetworkWrapper.networkWrapper.sendToServer(new BuyPacket(market, listing.getId()));
		host.frames(2);
		assertEquals("3xminecraft:apple", chest(chest).getStackInSlot(0).toString());
		assertEquals("1xminecraft:gold_nugget", chest(pay).getStackInSlot(0).toString());
		assertEquals(1, ((MarketTileEntity) host.world.func_175625_s(market)).getListing(listing.getId()).remaining());
		assertNull(host.world.func_175625_s(AT).getCapability(new Capability<Object>(), EnumFacing.UP)); // not an item handler
	}

	@Test
	void coinAndBillNamesAndTooltips() {
		List<String> tip = new ArrayList<>();
		// A hash of 123456 shows as [1234**] in the tooltip; the untagged bill adds its
		// description line instead.
		ItemStack coin = stamped(MKItems.COINS.get(0), "Die ", 123456);
		coin.func_77973_b().func_77624_a(coin, host.world, tip, null);
		ItemStack bill = new ItemStack(MKItems.PAPER_BILL_RED);
		bill.func_77973_b().func_77624_a(bill, host.world, tip, null);
		assertEquals(Arrays.asList("[1234**]", "Folded wad of red paper."), tip);
		assertEquals("Die ", coin.func_82833_r());
		// Names end in a space: an unstamped coin is "Dull Coin ", and a stamped coin takes the
		// tag's name as it is.
		assertEquals("Dull Coin ", new ItemStack(MKItems.COINS.get(0)).func_82833_r());
		assertEquals("Paper Bill Red ", bill.func_82833_r());
	}

	@Test
	void machineScreensObeySlotLimitsAndFilters() {
		ItemStackHandler slots = open("warehouse_controller", new ItemStack(Items.field_151042_j), new ItemStack(MKItems.ADDRESS, 3));
		hotbar(0);
		click(7, 7); // an ingot is refused
		hotbar(0);
		hotbar(1);
		click(7, 7); // one address of three goes in
		hotbar(1);
		// host.mc.shown lists stacks in draw order: controller slot 0 first, then the ingot and
		// the two remaining addresses back in hotbar slots 0 and 1.
		assertEquals(Arrays.asList("Address  x1", "item.iron_ingot.name x1", "Address  x2"), host.mc.shown.subList(0, 3));
		assertEquals("1xmarkets:address", slots.getStackInSlot(0).toString());
		ItemStackHandler press = open("coin_press", new ItemStack(Items.field_151042_j, 3));
		hotbar(0);
		click(80, 16); // not a die
		click(80, 38); // the input holds one
		hotbar(0);
		// The die slot stays empty and the input takes one of the three ingots; the other two go
		// back to hotbar slot 0.
		assertEquals("0xair 1xminecraft:iron_ingot", press.getStackInSlot(1) + " " + press.getStackInSlot(0));
		assertEquals("2xminecraft:iron_ingot", p.field_71071_by.field_70462_a.get(0).toString());
		ItemStackHandler printer = open("printer", new ItemStack(Items.field_151100_aR, 1, 1));
		hotbar(0);
		click(62, 51); // the second input takes only paper
		assertTrue(printer.getStackInSlot(1).func_190926_b());
		// The refused dye stays with the player, where getItemStack reports it, instead of
		// entering slot 1.
		assertEquals("1xminecraft:dye", p.field_71071_by.getItemStack().toString());
	}

	@Test
	void recipesMatchByOreNameAndRefuseWrongItemFullOutputAndMissingDie() {
		ItemStackHandler inv = place("coin_press");
		String[] metals = { "ingotIron", "ingotSilver", "ingotGold", "ingotBronze", "ingotBrass", "ingotCopper" };
		// Each ore name is registered on an ingot, either a game item or a new Item, and must
		// yield coin index i, so the COINS order follows the metals order.
		for (int i = 0; i < 6; i++) {
			Item ingot = i == 0 ? Items.field_151042_j : i == 2 ? Items.field_151043_k : new Item();
			OreDictionary.registerOre(metals[i], ingot);
			inv.setStackInSlot(0, new ItemStack(ingot));
			inv.setStackInSlot(2, ItemStack.field_190927_a);
			host.frames(60);
			assertEquals(new ItemStack(MKItems.COINS.get(i), 9).toString(), inv.getStackInSlot(2).toString(), metals[i]);
		}
		inv.setStackInSlot(0, new ItemStack(Items.field_151034_e)); // wrong item
		host.frames(60);
		assertEquals("1xminecraft:apple 9xmarkets:copper_coin", inv.getStackInSlot(0) + " " + inv.getStackInSlot(2));
		inv.setStackInSlot(0, new ItemStack(Items.field_151042_j)); // the output has room for 5 dull coins only
		inv.setStackInSlot(2, new ItemStack(MKItems.COINS.get(0), 59));
		host.frames(60);
		// 59 plus 9 would exceed 64, so no job runs and the ingot is not used.
		assertEquals("1xminecraft:iron_ingot 59xmarkets:dull_coin", inv.getStackInSlot(0) + " " + inv.getStackInSlot(2));
		inv.setStackInSlot(0, new ItemStack(MKItems.COINS.get(1))); // no die
		inv.setStackInSlot(2, ItemStack.field_190927_a);
		host.frames(90);
		assertEquals("1xmarkets:silver_coin 0xair", inv.getStackInSlot(0) + " " + inv.getStackInSlot(2));
		inv.setStackInSlot(1, new ItemStack(MKItems.COPPER_DIE)); // a die, but unstamped coins fill the output
		inv.setStackInSlot(2, new ItemStack(MKItems.COINS.get(1), 5));
		host.frames(90);
		// Both slots stay unchanged: with unstamped silver coins already in the output, the stamp
		// job does not run.
		assertEquals("1xmarkets:silver_coin 5xmarkets:silver_coin", inv.getStackInSlot(0) + " " + inv.getStackInSlot(2));
		ItemStackHandler printer = place("printer");
		printer.setStackInSlot(0, new ItemStack(Items.field_151100_aR, 1, 11));
		printer.setStackInSlot(1, new ItemStack(Items.field_151121_aF));
		printer.setStackInSlot(2, new ItemStack(MKItems.IRON_DIE));
		// Dye metadata 11 yields yellow bills, where metadata 1 yielded red ones.
		host.frames(60);
		assertEquals("12xmarkets:paper_bill_yellow", printer.getStackInSlot(3).toString());
		assertEquals(0, printer.getStackInSlot(2).getMetadata()); // a dye recipe does not wear the die
	}

	@Test
	void diesWearByOneEachStampSumTheirHashAndBreakPastTheirMax() {
		ItemStackHandler inv = place("coin_press");
		inv.setStackInSlot(0, stamped(MKItems.COINS.get(2), "Die ", 7));
		inv.setStackInSlot(1, new ItemStack(MKItems.IRON_DIE, 1, 5)); // a worn die still stamps
		host.frames(90);
		// One stamp raises the die's metadata by exactly one, from 5 to 6, and the coin's hash
		// becomes its old hash plus the die name's hash: 7 + "Die ".hashCode().
		assertEquals(6, inv.getStackInSlot(1).getMetadata());
		assertEquals(7 + "Die ".hashCode(), inv.getStackInSlot(2).func_77978_p().func_74762_e("hash"));
		inv.setStackInSlot(0, new ItemStack(MKItems.COINS.get(2)));
		// At metadata 512 the copper die still stamps this coin, and then its slot is left empty.
		inv.setStackInSlot(1, new ItemStack(MKItems.COPPER_DIE, 1, 512));
		inv.setStackInSlot(2, ItemStack.field_190927_a);
		host.frames(90);
		assertEquals("Copper Die ", inv.getStackInSlot(2).func_82833_r());
		assertTrue(inv.getStackInSlot(1).func_190926_b());
	}

	@Test
	void warehouseJoinsChestsWithin8BlocksInSlotOrder() {
		ItemStackHandler slots = place("warehouse_controller");
		BlockPos near = new BlockPos(3, 64, 0), far = new BlockPos(9, 64, 0), other = new BlockPos(0, 64, -5);
		// Each array index is the controller slot that receives the bound address; the nulls leave
		// slots 3 and 4 empty, and AT binds the controller to itself.
		BlockPos[] bound = { near, far, AT, null, null, other };
		for (int i = 0; i < bound.length; i++)
			if (bound[i] != null) {
				if (!bound[i].equals(AT))
					host.place(bound[i], Blocks.field_150486_ae);
				p.field_71071_by.field_70462_a.set(0, new ItemStack(MKItems.ADDRESS));
				host.rightClick(p, bound[i], EnumFacing.UP);
				slots.setStackInSlot(i, p.field_71071_by.field_70462_a.get(0));
			}
		IItemHandler joined = chest(AT); // the far chest and the controller itself are left out
		// Only the near chest (3 blocks along x) and the other chest (5 blocks along z) join,
		// giving 27 + 27 = 54 slots; the far chest is 9 blocks away.
		assertEquals(54, joined.getSlots());
		// Joined slots follow controller slot order, so the near chest gives slots 0 to 26 and the
		// other chest gives slots 27 to 53.
		chest(near).insertItem(26, new ItemStack(Items.field_151103_aS, 4), false);
		assertEquals("4xminecraft:bone", joined.getStackInSlot(26).toString());
		assertEquals("2xminecraft:bone", joined.extractItem(26, 2, false).toString());
		// Joined slot 27 is the other chest's slot 0; all five apples fit, so the remainder is
		// empty.
		assertTrue(joined.insertItem(27, new ItemStack(Items.field_151034_e, 5), false).func_190926_b());
		assertEquals("5xminecraft:apple", chest(other).getStackInSlot(0).toString());
		assertEquals(64, joined.getSlotLimit(53));
		// Slot 54 is past the end: the apple comes back whole and the slot limit reads 0.
		assertEquals("1xminecraft:apple", joined.insertItem(54, new ItemStack(Items.field_151034_e), false).toString());
		assertEquals(0, joined.getSlotLimit(54));
	}
}
