/*
 * Runs the market through the host the way a player does, using clicks and keys on the market
 * screen, packets to the server, and direct calls on the tile entity. It then counts items in the
 * player's list and in chests. Before each test a fresh world is built with the market at MARKET
 * and chests at SELLER, TAX and WARE. Screen clicks take screen coordinates and are followed by
 * three frames, so the screen and the server have acted before the next assertion. The listing and
 * fill helpers set up trades without the screen.
 */
package com.zaltabex.markets;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.Listing;
import com.zaltabex.markets.client.gui.MarketGui;
import com.zaltabex.markets.client.proxy.ClientProxy;
import com.zaltabex.markets.common.blocks.MarketTileEntity;
import com.zaltabex.markets.common.market.Category;
import com.zaltabex.markets.common.market.FilterOptions;
import com.zaltabex.markets.common.market.FleeSettings;
import com.zaltabex.markets.common.market.PlayerAccount;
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
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The market's jobs, run through the host as a player does. */
class MarketJobsTest {
	/**
	 * The listing helper pays SELLER; the tests use TAX as the owner wallet and WARE as the
	 * warehouse.
	 */
	static final BlockPos MARKET = new BlockPos(0, 64, 0), SELLER = new BlockPos(2, 64, 0), TAX = new BlockPos(-2, 64, 0), WARE = new BlockPos(0, 64, 2);
	Host host;
	EntityPlayerMP alex;

	@BeforeEach
	void world() {
		host = Host.start(Main.class, Side.CLIENT);
		host.place(MARKET, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("markets", "flee_market")));
		for (BlockPos chest : new BlockPos[] { SELLER, TAX, WARE })
			host.place(chest, Blocks.field_150486_ae);
		alex = host.player("Alex");
	}

	static ItemStack stack(Item item, int count) {
		return new ItemStack(item, count);
	}

	static void give(EntityPlayerMP p, int slot, ItemStack stack) {
		p.field_71071_by.field_70462_a.set(slot, stack);
	}

	/**
	 * Adds up every stack of the item, so 3 in slot 0 and 10 in slot 9 give 13.
	 */
	int count(List<ItemStack> stacks, Item item) {
		return stacks.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
	}

	/**
	 * Counts over the 27 slots of the chest at pos; the cast fails if no chest is there.
	 */
	int chest(BlockPos pos, Item item) {
		TileEntityChest c = (TileEntityChest) host.world.func_175625_s(pos);
		int n = 0;
		for (int i = 0; i < 27; i++)
			if (c.inventory.getStackInSlot(i).func_77973_b() == item)
				n += c.inventory.getStackInSlot(i).func_190916_E();
		return n;
	}

	/**
	 * Inserts into slot 0 only, so slot 0 must be empty or hold the same item for the stack to go
	 * in.
	 */
	void fill(BlockPos pos, ItemStack stack) {
		((TileEntityChest) host.world.func_175625_s(pos)).inventory.insertItem(0, stack, false);
	}

	MarketTileEntity market() {
		return (MarketTileEntity) host.world.func_175625_s(MARKET);
	}

	/** An Address in the hotbar slot, bound by a right-click on the block. */
	void bind(EntityPlayerMP p, int slot, BlockPos pos) {
		give(p, slot, new ItemStack(MKItems.ADDRESS));
		p.field_71071_by.field_70461_c = slot;
		host.rightClick(p, pos, EnumFacing.UP);
		p.field_71071_by.field_70461_c = 0;
	}

	void open(EntityPlayerMP p) {
		host.rightClick(p, MARKET, EnumFacing.UP);
		// Three frames get past the Loading state that the first frame after the right-click
		// shows.
		host.frames(3);
	}

	void click(int x, int y) {
		click(x, y, 0);
	}

	/** The pointer goes there, then the button is pressed and released. */
	void click(int x, int y, int button) {
		host.move(x, y);
		host.frame();
		host.click(x, y, button);
		host.frames(3);
	}

	void clickHotbar(int slot) {
		// Market-screen hotbar slots are 18 pixels apart from x 141 on y 212; for example, slot 2
		// is at (177, 212).
		click(141 + 18 * slot, 212);
	}

	MarketGui screen() {
		return (MarketGui) host.mc.field_71462_r;
	}

	/**
	 * Adds a listing straight to the market without moving any items: offers times prodCount of
	 * prod, each offer for payCount of pay, paid to SELLER.
	 */
	Listing listing(int offers, Item prod, int prodCount, Item pay, int payCount) {
		Listing l = new Listing(offers, new ChestSeller(SELLER, EnumFacing.UP)).addProd(stack(prod, 1), prodCount).addPays(stack(pay, 1), payCount);
		market().addListing(l);
		return l;
	}

	@Test
	void addressBindsToTheClickedBlock() {
		bind(alex, 3, SELLER);
		ItemStack address = alex.field_71071_by.field_70462_a.get(3);
		assertEquals(2, address.func_77978_p().func_74762_e("x"));
		assertEquals(64, address.func_77978_p().func_74762_e("y"));
		assertEquals(EnumFacing.UP.ordinal(), address.func_77978_p().func_74762_e("f"));
		// A player created on host.mc.field_71441_e gets no binding: after the event the address
		// still has no tag.
		EntityPlayerMP client = new EntityPlayerMP(host.mc.field_71441_e, "Client");
		give(client, 0, new ItemStack(MKItems.ADDRESS));
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(client, EnumHand.MAIN_HAND, SELLER, EnumFacing.UP));
		assertNull(client.field_71071_by.field_70462_a.get(0).func_77978_p());
	}

	@Test
	void openShowsLoadingThenSortedListingsAndOwnerButton() {
		listing(1, Items.field_151034_e, 1, Items.field_151074_bl, 4);
		listing(1, Items.field_151034_e, 8, Items.field_151074_bl, 1);
		host.rightClick(alex, MARKET, EnumFacing.UP);
		host.frame();
		assertTrue(host.mc.shown.contains("Loading"), host.mc.shown.toString());
		host.click(320, 45, 0); // "$" and "+" do nothing while the market loads
		host.click(320, 65, 0);
		host.frames(3);
		assertFalse(host.mc.shown.contains("Add Offer"));
		// The first player to open an unowned market becomes its owner.
		assertEquals(alex.getPersistentID(), market().getOwner());
		// The last four shown strings are the two listings in order, with the 8-apple listing
		// above the 1-apple one even though it was added second.
		assertEquals(Arrays.asList("item.apple.name x8", "item.gold_nugget.name x1", "item.apple.name x1", "item.gold_nugget.name x4"),
				host.mc.shown.subList(host.mc.shown.size() - 4, host.mc.shown.size()));
		// The * button is drawn only for the owner; the second player's screen below lacks it.
		assertTrue(host.mc.shown.contains("*"));
		// Closing the screen by key must also clear ClientProxy.openGui.
		host.key((char) 27, 1);
		host.frame();
		assertNull(host.mc.field_71462_r);
		assertNull(((ClientProxy) Main.proxy).openGui);
		host.mc.field_71439_g = host.player("Bea");
		open((EntityPlayerMP) host.mc.field_71439_g);
		assertTrue(host.mc.shown.contains("All"));
		assertFalse(host.mc.shown.contains("*"));
	}

	@Test
	void postTakesProductsAndFeeAndListsTheOffer() {
		// Fixed fee of one bone per offer, paid into TAX: posting two offers takes 2 of the
		// player's 5 bones.
		market().getSettings().fixedFee = stack(Items.field_151103_aS, 1);
		market().getSettings().ownerWallet = TAX;
		market().getSettings().ownerWalletFace = EnumFacing.UP;
		give(alex, 0, stack(Items.field_151034_e, 3));
		give(alex, 1, stack(Items.field_151074_bl, 2));
		give(alex, 9, stack(Items.field_151034_e, 10));
		give(alex, 10, stack(Items.field_151103_aS, 5));
		bind(alex, 2, SELLER);
		open(alex);
		click(320, 65);
		// Opening the add-offer form and clicking (225, 35) closes it without posting anything.
		click(225, 35);
		assertFalse(host.mc.shown.contains("Add Offer"));
		click(320, 65);
		click(90, 58);
		clickHotbar(0);
		click(90, 78);
		clickHotbar(1);
		clickHotbar(2);
		// A backspace then typing 2 sets the offer count to 2, which the remaining() check reads.
		host.key((char) 8, 14);
		host.type("2");
		host.frame();
		click(215, 170);
		assertFalse(host.mc.shown.contains("Add Offer"));
		assertEquals(1, market().getListings().size());
		assertEquals(2, market().getListings().get(0).remaining());
		// Two offers of 3 apples take 6 of the 13 apples held across slots 0 and 9, and all 6 land
		// in the seller chest.
		assertEquals(13 - 6, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
		assertEquals(6, chest(SELLER, Items.field_151034_e));
		assertEquals(2, chest(TAX, Items.field_151103_aS));
		assertEquals(3, count(alex.field_71071_by.field_70462_a, Items.field_151103_aS));
	}

	@Test
	void buyPaysSellerAndTaxAndGivesProducts() {
		// A 10 percent fee on a 15-nugget price: the buyer pays 15 in all, the tax chest gets 2
		// (1.5 rounded up) and the seller gets 13.
		market().getSettings().percentFee = 10;
		market().getSettings().ownerWallet = TAX;
		market().getSettings().ownerWalletFace = EnumFacing.UP;
		listing(2, Items.field_151034_e, 4, Items.field_151074_bl, 15);
		fill(SELLER, stack(Items.field_151034_e, 8));
		give(alex, 0, stack(Items.field_151074_bl, 20));
		open(alex);
		// Selects the row at y 45, then buys one offer with the $ button at (320, 45).
		click(200, 45);
		click(320, 45);
		assertEquals(4, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
		assertEquals(5, count(alex.field_71071_by.field_70462_a, Items.field_151074_bl));
		assertEquals(13, chest(SELLER, Items.field_151074_bl));
		assertEquals(2, chest(TAX, Items.field_151074_bl));
		assertEquals(4, chest(SELLER, Items.field_151034_e));
		assertEquals(1, market().getListings().get(0).remaining());
	}

	@Test
	void ownerSetsTaxWarehouseAndFees() {
		bind(alex, 1, TAX);
		bind(alex, 2, WARE);
		give(alex, 3, stack(Items.field_151103_aS, 7));
		open(alex);
		click(320, 95);
		click(244, 129);
		clickHotbar(1);
		click(244, 149);
		clickHotbar(2);
		click(244, 109);
		clickHotbar(3);
		// After these clicks the fee reads 2 bones, yet all 7 stay with the player, so setting the
		// fee takes no items.
		clickHotbar(3);
		for (int i = 0; i < 3; i++)
			host.key((char) 8, 14);
		// Three backspaces clear the percent field; 150 is typed and stored as 100.
		host.type("150");
		host.frame();
		click(244, 170);
		assertEquals(TAX, market().getSettings().ownerWallet);
		assertEquals(WARE, market().getSettings().warehouse);
		assertEquals(new ChestSeller(WARE, EnumFacing.UP), market().getWareAddr());
		assertEquals(2, market().getFixedFee().func_190916_E());
		assertEquals(100f, market().getPercentFee());
		assertEquals(7, count(alex.field_71071_by.field_70462_a, Items.field_151103_aS));
	}

	@Test
	void filtersByCategoryTextProductAndCurrency() {
		// Product counts 11, 12 and 13 make each listing's shown string unique for assertShows.
		listing(1, Items.field_151034_e, 11, Items.field_151074_bl, 1);
		listing(1, Items.field_151121_aF, 12, Items.field_151103_aS, 1);
		listing(1, MKItems.COINS.get(0), 13, Items.field_151034_e, 1);
		give(alex, 0, stack(Items.field_151103_aS, 1));
		open(alex);
		// The category picked at (100, 73) leaves only the apple listing.
		click(100, 55);
		click(100, 73);
		assertShows("item.apple.name x11");
		click(100, 55);
		// Typing paper leaves only the paper listing; the five backspaces below clear the text
		// again.
		host.type("paper");
		host.frames(3);
		assertShows("item.paper.name x12");
		for (int i = 0; i < 5; i++)
			host.key((char) 8, 14);
		host.frames(3);
		// A right-click at (150, 42) and then a click at (170, 50) leave only the dull coin
		// listing.
		click(150, 42, 1);
		click(170, 50);
		assertShows("Dull Coin  x13");
		click(100, 55);
		// A right-click on hotbar 0, which holds the single bone, and then (170, 236) set the
		// currency, leaving the listing paid in bones.
		click(141, 212, 1);
		click(170, 236);
		assertShows("item.paper.name x12");
		host.key((char) 27, 1);
		host.frames(3);
		host.rightClick(alex, MARKET, EnumFacing.UP);
		host.frame();
		host.click(141, 212, 1); // the currency is picked before the market has loaded
		host.frame();
		host.click(170, 236, 0);
		// The currency chosen during loading still filters once the listings arrive.
		host.frames(4);
		assertShows("item.paper.name x12");
	}

	/** The rows show exactly the listings of these products. */
	void assertShows(String... products) {
		// Only these three strings are checked, in this fixed order, so callers pass products in
		// the same order.
		List<String> rows = new ArrayList<>();
		for (String s : new String[] { "item.apple.name x11", "item.paper.name x12", "Dull Coin  x13" })
			if (host.mc.shown.contains(s))
				rows.add(s);
		assertEquals(Arrays.asList(products), rows, host.mc.shown.toString());
	}

	@Test
	void scrolledClickHitsTheRowUnderThePointer() {
		// Eight listings of 10 down to 3 apples, each for one nugget; the player can afford
		// exactly one buy.
		for (int i = 0; i < 8; i++)
			listing(1, Items.field_151034_e, 10 - i, Items.field_151074_bl, 1);
		fill(SELLER, stack(Items.field_151034_e, 20));
		give(alex, 0, stack(Items.field_151074_bl, 1));
		open(alex);
		host.move(200, 80);
		// After scrolling, the click at y 45 buys the 9-apple listing, so the click must be mapped
		// through the scroll offset.
		host.wheel(200, 80, -240);
		host.frames(2);
		click(200, 45);
		click(320, 45);
		assertEquals(9, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
	}

	@Test
	void marketComesBackFromNbt() {
		market().setOwner(alex.getPersistentID());
		market().getSettings().percentFee = 5;
		market().getSettings().ownerWallet = TAX;
		market().getSettings().ownerWalletFace = EnumFacing.UP;
		market().setWarehouseAddress(WARE, EnumFacing.UP);
		IListing l = listing(3, Items.field_151034_e, 2, Items.field_151074_bl, 1);
		// Rebuilds the tile entity from NBT: the listing comes back as a new object with the same
		// id, offers and label, and the owner, addresses and fee are kept.
		host.world.saveAndLoad();
		assertNotSame(l, market().getListing(l.getId()));
		assertEquals(3, market().getListing(l.getId()).remaining());
		assertEquals(l.getLabel(), market().getListing(l.getId()).getLabel());
		assertEquals(alex.getPersistentID(), market().getOwner());
		assertEquals(new ChestSeller(WARE, EnumFacing.UP), market().getWareAddr());
		assertEquals(TAX, market().getSettings().ownerWallet);
		assertEquals(5f, market().getPercentFee());
	}

	/** The message arrives at the end of a frame; the server handles it at its next tick. */
	void send(IMessage message) {
		NetworkWrapper.networkWrapper.sendToServer(message);
		host.frames(2);
	}

	@Test
	void postIsRefusedForAFarPaymentChestOrMissingItems() {
		BlockPos far = new BlockPos(32, 64, 0);
		host.place(far, Blocks.field_150486_ae);
		give(alex, 0, stack(Items.field_151034_e, 3));
		// Refused because the payment chest is 32 blocks from the market.
		send(new PostListingPacket(MARKET, new Listing(1, new ChestSeller(far, EnumFacing.UP)).addProd(stack(Items.field_151034_e, 1), 3).addPays(stack(Items.field_151074_bl, 1), 1)));
		// Refused because 4 apples are asked for and the player holds 3.
		send(new PostListingPacket(MARKET, new Listing(1, new ChestSeller(SELLER, EnumFacing.UP)).addProd(stack(Items.field_151034_e, 1), 4).addPays(stack(Items.field_151074_bl, 1), 1)));
		for (int i = 1; i < 27; i++) // the chest has one free slot, too few for two kinds of product
			((TileEntityChest) host.world.func_175625_s(SELLER)).inventory.insertItem(i, stack(Items.field_151121_aF, 64), false);
		give(alex, 1, stack(Items.field_151103_aS, 2));
		send(new PostListingPacket(MARKET, new Listing(1, new ChestSeller(SELLER, EnumFacing.UP)).addProd(stack(Items.field_151034_e, 1), 3).addProd(stack(Items.field_151103_aS, 1), 2).addPays(stack(Items.field_151074_bl, 1), 1)));
		// None of the three posts listed anything, and no apples or bones moved.
		assertTrue(market().getListings().isEmpty());
		assertEquals(3, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
		assertEquals(2, count(alex.field_71071_by.field_70462_a, Items.field_151103_aS));
		assertEquals(0, chest(far, Items.field_151034_e) + chest(SELLER, Items.field_151034_e));
	}

	@Test
	void postStoresProductsInTheWarehouseWhenOneIsSet() {
		// With a warehouse set, posted products go to WARE instead of SELLER, and the listing's
		// product address points there.
		market().setWarehouseAddress(WARE, EnumFacing.UP);
		give(alex, 0, stack(Items.field_151034_e, 3));
		send(new PostListingPacket(MARKET, new Listing(1, new ChestSeller(SELLER, EnumFacing.UP)).addProd(stack(Items.field_151034_e, 1), 3).addPays(stack(Items.field_151074_bl, 1), 1)));
		assertEquals(3, chest(WARE, Items.field_151034_e));
		assertEquals(new ChestSeller(WARE, EnumFacing.UP), market().getListings().get(0).getProductAddr());
	}

	@Test
	void buyIsRefusedAndNothingMoves() {
		give(alex, 0, stack(Items.field_151074_bl, 5));
		fill(SELLER, stack(Items.field_151034_e, 4));
		// Each of these fails for a different reason: 6 nuggets are asked and 5 held, 5 apples are
		// asked and the chest has 4, and no chest stands at the third listing's seller position.
		listing(1, Items.field_151034_e, 4, Items.field_151074_bl, 6);
		listing(1, Items.field_151034_e, 5, Items.field_151074_bl, 1);
		market().addListing(new Listing(1, new ChestSeller(new BlockPos(9, 64, 9), EnumFacing.UP)).addProd(stack(Items.field_151034_e, 1), 1).addPays(stack(Items.field_151074_bl, 1), 1));
		for (IListing l : market().getListings())
			send(new BuyPacket(MARKET, l.getId()));
		market().getSettings().percentFee = 10;
		// The taxed listing is refused too; this test sets no owner wallet.
		IListing taxed = listing(1, Items.field_151034_e, 1, Items.field_151074_bl, 1);
		send(new BuyPacket(MARKET, taxed.getId()));
		// All four listings still have their single offer, and no item has moved.
		assertEquals(4, market().getListings().stream().filter(l -> l.remaining() == 1).count());
		assertEquals(5, count(alex.field_71071_by.field_70462_a, Items.field_151074_bl));
		assertEquals(0, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
		assertEquals(4, chest(SELLER, Items.field_151034_e));
		assertEquals(0, chest(SELLER, Items.field_151074_bl));
	}

	@Test
	void aTradeOfSeveralOffersTakesThemAllOrNothing() {
		IListing l = listing(3, Items.field_151034_e, 2, Items.field_151074_bl, 1);
		fill(SELLER, stack(Items.field_151034_e, 6));
		give(alex, 0, stack(Items.field_151074_bl, 4));
		// Two of three offers go in one call, so 4 apples and 2 nuggets change hands and 1 offer
		// remains.
		market().executeTrade(host.world, l.getId(), 2, new PlayerAccount(alex));
		assertEquals(1, l.remaining());
		market().executeTrade(host.world, l.getId(), 2, new PlayerAccount(alex)); // one offer is left
		// Asking for 2 with only 1 left takes nothing: remaining stays 1 and the counts match the
		// first trade alone.
		assertEquals(1, l.remaining());
		assertEquals(4, count(alex.field_71071_by.field_70462_a, Items.field_151034_e));
		assertEquals(2, chest(SELLER, Items.field_151074_bl));
	}

	@Test
	void percentFeeIsRoundedUpWithoutFloatError() {
		market().getSettings().percentFee = 7;
		market().getSettings().ownerWallet = TAX;
		market().getSettings().ownerWalletFace = EnumFacing.UP;
		IListing l = listing(1, Items.field_151034_e, 1, Items.field_151074_bl, 100);
		fill(SELLER, stack(Items.field_151034_e, 1));
		give(alex, 0, stack(Items.field_151074_bl, 64));
		give(alex, 1, stack(Items.field_151074_bl, 36));
		// The 100-nugget price spans stacks of 64 and 36; 7 percent of 100 is exactly 7, so TAX
		// gets 7 and the seller 93, not 8 and 92.
		send(new BuyPacket(MARKET, l.getId()));
		assertEquals(7, chest(TAX, Items.field_151074_bl));
		assertEquals(93, chest(SELLER, Items.field_151074_bl));
	}

	@Test
	void settingsComeOnlyFromTheOwnerWithDistinctAddressesAndAFeeUpTo100() {
		market().setOwner(alex.getPersistentID());
		FleeSettings s = new FleeSettings();
		s.percentFee = 50;
		// Settings sent by a player other than the owner are ignored, so the fee stays 0.
		host.mc.field_71439_g = host.player("Bea");
		send(new SetSettings(MARKET, s));
		assertEquals(0f, market().getPercentFee());
		host.mc.field_71439_g = alex;
		s.percentFee = 150;
		send(new SetSettings(MARKET, s));
		assertEquals(100f, market().getPercentFee());
		s.percentFee = 20;
		// Giving the warehouse and the owner wallet the same position rejects the whole message:
		// the fee stays 100 and no warehouse is set.
		s.warehouse = s.ownerWallet = TAX;
		send(new SetSettings(MARKET, s));
		assertEquals(100f, market().getPercentFee());
		assertNull(market().getWareAddr());
	}

	@Test
	void filterBranches() {
		Listing bow = new Listing(1, null).addProd(stack(Items.field_151031_f, 1), 1).addPays(stack(Items.field_151074_bl, 1), 1);
		Listing apple = new Listing(1, null).addProd(stack(Items.field_151034_e, 1), 1).addPays(stack(Items.field_151074_bl, 1), 1).addPays(stack(Items.field_151103_aS, 1), 1);
		FilterOptions f = new FilterOptions();
		// Child 6 of ALL accepts the bow listing and rejects the apple one.
		f.cat = Category.ALL.children.get(6);
		assertTrue(f.accepts(bow));
		assertFalse(f.accepts(apple));
		f.cat = Category.ALL;
		// An unbalanced [ does not throw; it simply matches nothing.
		f.textQuery = "[";
		assertFalse(f.accepts(apple));
		f.textQuery = ".*apple"; // taken as plain text, not as a pattern
		assertFalse(f.accepts(apple));
		f.textQuery = "";
		// A currency filter accepts bow, paid only in that item, and rejects apple, which also
		// asks for a second item.
		f.currency = stack(Items.field_151074_bl, 1);
		assertTrue(f.accepts(bow));
		assertFalse(f.accepts(apple));
		// With its only offer gone, bow is rejected even though it matches otherwise.
		bow.shrink(1);
		assertFalse(f.accepts(bow));
	}
}
