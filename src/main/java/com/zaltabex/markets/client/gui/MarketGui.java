/*
 * Client screen for one market block. On opening it asks the server for the market with the
 * current filter and shows "Loading" until updateMarket stores the reply; the next draw then
 * rebuilds a sorted TradeList and the category tree. Input and drawing go through the popups first
 * (item drop-down, settings, post-listing), and the list and main container only get what the
 * popups leave. Buttons are dispatched by id, and most changes end with a fresh MarketFetchPacket
 * that carries the shared filter. Every handler here synchronizes on one lock that guards the
 * market, list and popups.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiButtonWrapper;
import com.zaltabex.machinelib.client.gui.GuiComponent;
import com.zaltabex.machinelib.client.gui.IGuiComponent;
import com.zaltabex.machinelib.client.gui.ItemDropDown;
import com.zaltabex.machinelib.client.gui.MachineGuiWrapper;
import com.zaltabex.machinelib.client.gui.TextFieldComponent;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.markets.Main;
import com.zaltabex.markets.NetworkWrapper;
import com.zaltabex.markets.api.IMarket;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.client.proxy.ClientProxy;
import com.zaltabex.markets.common.market.Category;
import com.zaltabex.markets.common.market.FilterOptions;
import com.zaltabex.markets.common.packet.BuyPacket;
import com.zaltabex.markets.common.packet.MarketFetchPacket;
import com.zaltabex.markets.common.packet.PostListingPacket;
import com.zaltabex.markets.common.packet.SetSettings;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.vecmath.Vector2f;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.input.Mouse;

public class MarketGui extends MachineGuiWrapper {
	/**
	 * Set by updateMarket and cleared by updateList, so each delivered market is rebuilt once,
	 * during the next draw.
	 */
	boolean updated = false;
	protected IMarket market = null;
	Object lock = new Object();
	TradeList list;
	BlockPos pos;
	SettingGui settings = null;
	PostListingGui post = null;
	ItemDropDown drop = null;
	FilterOptions filter = new FilterOptions();
	TextFieldComponent searchBar;
	GuiComponent guiContainer;
	GuiComponent catContainer;
	/**
	 * Id of the listing last clicked in the list; ListingGui writes it and the buy button (id 0)
	 * reads it.
	 */
	UUID selected = null;
	int buttonIds = 13;

	/**
	 * Registers itself as the proxy's open screen and sends the first fetch with the default
	 * filter; until the reply arrives the market stays null.
	 */
	public MarketGui(InventoryPlayer inventoryPlayer, MachineTileEntity tileEntity) {
		super(inventoryPlayer, tileEntity, 41, 33);
		((ClientProxy) Main.proxy).openGui = this;
		pos = tileEntity.func_174877_v();
		NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(tileEntity.func_174877_v(), filter));
	}

	/**
	 * Running y offset for category buttons; it is reset to 0 before each rebuild, and each button
	 * adds 9.
	 */
	int catYoff = 0;

	/**
	 * Adds a button with id 100 plus the category id, which the action handler maps back. Children
	 * of open categories follow depth-first, indented 1 pixel; ALL open with two children gives
	 * buttons at y 22, 31 and 40.
	 */
	void initCategory(Category category, int xpos, int ypos) {
		catContainer.addChild(new GuiButtonWrapper(this, 100 + category.getId(), category.getLabel(), xpos, ypos + catYoff, 50, 8));
		catYoff += 9;
		if (category.open()) {
			for (Category sub : category.children) {
				initCategory(sub, xpos + 1, ypos);
			}
		}
	}

	/**
	 * Clears updated and sorts the list returned by getListings in place. The categories rebuild
	 * even while market is null.
	 */
	void updateList() {
		if (market != null) {
			updated = false;
			// The list area sits 60 right of the panel's left edge and 7 below its top; with the
			// panel 256 wide, lw = 256 - 60 - 29 = 167.
			int ly = getGuiTop() + 7;
			int lx = getGuiLeft() + 60;
			int lw = field_146999_f - lx + field_147003_i - 29;
			int lh = 100;
			List<IListing> listings = market.getListings();
			Collections.sort(listings);
			// The TradeList is rebuilt from scratch on each update, so the previous list's rows
			// and scroll state are replaced.
			list = new TradeList(this, listings, lx, ly, lw, lh);
			// The button with id 9 that opens the settings popup is added only for the market's
			// owner, in place of the one the last update added.
			field_146292_n.removeIf(b -> b.field_146127_k == 9);
			if (field_146297_k.field_71439_g.getPersistentID().equals(market.getOwner())) {
				func_189646_b(new MarketGuiButton(9, field_147003_i + field_146999_f - 28, field_147009_r + 58, 20, 20, "*"));

			}
		}
		// Categories rebuild even without a market, so the tree can show open or closed states
		// from earlier toggles.
		catContainer.clearChildren();
		catYoff = 0;
		initCategory(Category.ALL, 7, 22);
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		// Pins the panel at left 84 and top 29, sized 256 by 199; the list and button positions
		// above derive from these values.
		field_147009_r = 29;
		field_147000_g = 199;
		field_146999_f = 256;
		field_147003_i = 84;
		// Clearing removes the owner-only button too; updateList re-adds it below once a market is
		// loaded.
		field_146292_n.clear();
		guiContainer = new GuiComponent(this, field_147003_i, field_147009_r, field_146999_f, field_147000_g);
		searchBar = new TextFieldComponent(this, 12, field_146289_q, 8, 8, 50, 12, s -> true);
		guiContainer.addChild(searchBar);

		// The category container starts at the panel's origin, and initCategory places its buttons
		// at x 7, y 22.
		catContainer = new GuiComponent(this, 0, 0, field_146999_f, field_147000_g, false);
		guiContainer.addChild(catContainer);

		// updateList reads market and list, so it needs the same lock as updateMarket.
		synchronized (lock) {
			updateList();
		}

		// Buy (id 0) and post (id 1) sit at the panel's right edge, one above the other.
		guiContainer.addChild(new GuiButtonWrapper(this, 0, "$", field_146999_f - 28, 7, 20, 20));
		guiContainer.addChild(new GuiButtonWrapper(this, 1, "+", field_146999_f - 28, 28, 20, 20));
	}

	/**
	 * Dispatches on the button id under the lock, so popups and the filter are not changed while
	 * updateMarket runs.
	 */
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		synchronized (lock) {
			// Buying needs a loaded market and a selection that still exists in it. A refetch
			// follows so the list reflects the purchase.
			if (button.field_146127_k == 0 && market != null && market.getListing(selected) != null) {
				NetworkWrapper.networkWrapper.sendToServer(new BuyPacket(pos, selected));
				NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));
			} else {
				if (button.field_146127_k == 1 && market != null) {
					// The popup opens once the market is loaded. The flag passed is true only when
					// the market has no ware address.
					post = new PostListingGui(this, 150, 150, market != null && market.getWareAddr() == null);
				} else if (button.field_146127_k == 2) {
					// Submit (id 2) sends only when the popup builds a listing, then refetches;
					// the refetched market closes the popup through updateMarket.
					if (post != null) {
						IListing listing = post.getListing();
						if (listing != null) {
							NetworkWrapper.networkWrapper.sendToServer(new PostListingPacket(pos, listing));

							NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));
						}

					}
				} else if (button.field_146127_k == 3) {
					// Ids 3 and 4 set selectingPay to 2 and 1; a click inside the post popup
					// resets it to 0.
					if (post != null) {
						post.selectingPay = 2;
					}
				} else if (button.field_146127_k == 4) {
					if (post != null) {
						post.selectingPay = 1;
					}
				} else if (button.field_146127_k == 6) {
					// Id 6 closes the post popup without sending anything.
					post = null;
				} else if (button.field_146127_k == 7) {
					if (drop != null) {
						// Works on a copy with its count set to 1, so the slot's stack is left
						// untouched and the filter holds a single item.
						ItemStack stack = drop.stack.func_77946_l();
						stack.func_190920_e(1);
						filter.item = stack;

						// Clears the shown listings right away, if any are shown yet. The refetched
						// market arrives through updateMarket and rebuilds them.
						if (list != null)
							list.list.clear();

						NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));

						// The drop-down closes once its choice has been applied.
						drop = null;
					}
				} else if (button.field_146127_k == 8) {
					if (drop != null) {
						ItemStack stack = drop.stack.func_77946_l();
						stack.func_190920_e(1);
						filter.currency = stack;

						if (list != null)
							list.list.clear();

						NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));

						drop = null;
					}
				} else if (button.field_146127_k == 9) {
					// Id 9, the owner-only settings button, opens the settings popup with the
					// market's ware address and current settings.
					settings = new SettingGui(this, 170, 150, market != null ? market.getWareAddr() : null, market.getSettings());
				} else if (button.field_146127_k == 10) {
					settings = null;
				} else if (button.field_146127_k == 11) {
					// Id 11 sends the edited settings and closes the popup; id 10 only closes it.
					if (settings != null) {
						NetworkWrapper.networkWrapper.sendToServer(new SetSettings(pos, settings.getSettings()));
						settings = null;
					}
				} else if (button.field_146127_k >= 100) {
					// Ids from 100 map back to categories, so button 103 selects category 3.
					// Selecting one clears the item filter and toggles the category open, and the
					// tree redraws once the refetched market sets updated.
					Category category = Category.ALL.getCat(button.field_146127_k - 100);
					filter.cat = category;
					filter.item = ItemStack.field_190927_a;
					category.setOpen(!category.open());
					NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));

				}

			}

		}
	}

	@Override
	public void func_146281_b() {
		// Clears the proxy's reference so it no longer points at the closed screen.
		super.func_146281_b();
		((ClientProxy) Main.proxy).openGui = null;
	}

	@Override
	public void func_146278_c(int tint) {
		super.func_146278_c(tint);
		synchronized (lock) {
		}
	}

	/**
	 * The list always sees the key first; after that only the topmost open popup gets it, and
	 * escape (char 27, key 1) closes that popup rather than the screen.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		synchronized (lock) {
			System.out.println((int) typedChar + " " + keyCode);
			if (list != null)
				list.keyTyped(typedChar, keyCode);
			if (drop != null) {
				if (typedChar == 27 && keyCode == 1) {
					drop = null;
				}
			} else if (settings != null) {
				if (typedChar == 27 && keyCode == 1) {
					settings = null;
				} else {
					settings.keyTyped(typedChar, keyCode);
				}
			} else if (post != null) {
				if (typedChar == 27 && keyCode == 1) {
					post = null;
				} else {
					post.keyTyped(typedChar, keyCode);
				}
			} else if (guiContainer != null) {
				if (guiContainer.keyTyped(typedChar, keyCode)) {
					filter.textQuery = searchBar.getText();
					NetworkWrapper.networkWrapper.sendToServer(new MarketFetchPacket(pos, filter));

					// only escape is passed on to close the screen
					if (typedChar != 27 || keyCode != 1)
						return;
				}

				super.func_73869_a(typedChar, keyCode);
			}
		}
	}

	/**
	 * The list always gets the release. After that it goes to a popup under the cursor, or else to
	 * the container and the base handler.
	 */
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		synchronized (lock) {
			if (list != null) {
				list.mouseReleased(mouseX, mouseY, state);
			}
			// Settings comes before post here, while clicks check the drop-down first.
			if (settings != null && settings.contains(mouseX, mouseY)) {
				settings.mouseReleased(mouseX, mouseY, state);
			} else if (post != null && post.contains(mouseX, mouseY)) {
				post.mouseReleased(mouseX, mouseY, state);
			} else if (guiContainer != null) {
				guiContainer.mouseReleased(mouseX, mouseY, state);
				super.func_146286_b(mouseX, mouseY, state);
			}
		}
	}

	/**
	 * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		synchronized (lock) {
			// Checks run from the top popup down and the first hit wins. Each later branch closes
			// the drop-down, except a click the main container handles.
			if (drop != null && drop.contains(mouseX, mouseY)) {
				drop.mouseClicked(mouseX, mouseY, mouseButton);
			} else if (settings != null && settings.contains(mouseX, mouseY)) {
				drop = null;
				settings.mouseClicked(mouseX, mouseY, mouseButton);
			} else if (post != null && post.contains(mouseX, mouseY)) {
				drop = null;
				if (post != null) {
					post.selectingPay = 0;
				}
				post.mouseClicked(mouseX, mouseY, mouseButton);
			} else if (list != null && list.contains(mouseX, mouseY)) {
				drop = null;
				list.mouseClicked(mouseX, mouseY, mouseButton);
			} else if (guiContainer != null && !guiContainer.mouseClicked(mouseX, mouseY, mouseButton)) {
				drop = null;

				// Only clicks that no component used reach the base handler, which handles the
				// inventory slots.
				super.func_73864_a(mouseX, mouseY, mouseButton);
			}
		}
	}

	@Override
	public void func_146274_d() throws IOException {
		// Scales the raw LWJGL position to GUI units and flips Y, since LWJGL counts Y from the
		// bottom. It is read before super handles the event.
		int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int mouseY = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		super.func_146274_d();
		synchronized (lock) {
			if (list != null) {
				list.handleMouseInput(mouseX, mouseY);
			}
		}
	}

	/**
	 * Open popups can claim a clicked stack first. A right click on a non-empty slot opens a 60 by
	 * 40 drop-down at the cursor instead of moving the item.
	 */
	@Override
	protected void func_184098_a(Slot slotIn, int slotId, int mouseButton, ClickType type) {
		int dropX;
		int dropY;
		synchronized (lock) {
			if (slotIn != null) {
				if (settings != null && (settings.clickStack(slotIn.func_75211_c())))
					return;
				if (post != null && (post.clickStack(slotIn.func_75211_c())))
					return;
				if (mouseButton == 1 && !slotIn.func_75211_c().func_190926_b()) {
					// The same scaling and Y flip as in the mouse input handler turn the raw
					// cursor position into GUI coordinates.
					dropX = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
					dropY = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
					drop = new ItemDropDown(this, slotIn.func_75211_c(), dropX, dropY, 60, 40);
					return;
				}
			}
			super.func_184098_a(slotIn, slotId, mouseButton, type);
		}
	}

	/**
	 * Layers are drawn in the order list, container, post, settings, drop-down, so later popups
	 * cover earlier ones.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		synchronized (lock) {
			if (market == null) {
				// Centred on the panel.
				this.field_146289_q.func_78276_b("Loading", field_146999_f / 2 - this.field_146289_q.func_78256_a("Loading") / 2 + 3, 16, 4210752);
			} else {
				// A market delivered by updateMarket is rebuilt here, inside the lock, before
				// anything reads the list.
				if (updated)
					updateList();
				if (list != null)
					list.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(0, 0));
				if (guiContainer != null)
					guiContainer.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(0, 0));
				if (post != null)
					post.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(0, 0));
				if (settings != null)
					settings.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(0, 0));
				if (drop != null)
					drop.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, new Vector2f(0, 0));
			}
		}
		// Foreground layers draw even while the market is still loading, so the search bar and
		// category text still show.
		synchronized (lock) {
			if (guiContainer != null)
				guiContainer.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
			if (list != null)
				list.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
			if (post != null)
				post.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
			if (settings != null)
				settings.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
			if (drop != null)
				drop.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		super.func_146976_a(partialTicks, mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		super.func_146979_b(mouseX, mouseY);
	}

	/**
	 * Only stores the market and closes the post popup; the list rebuild is left to the next draw
	 * through the updated flag.
	 */
	public void updateMarket(IMarket market) {
		synchronized (lock) {
			updated = true;
			this.market = market;
			post = null;
		}
	}

	/**
	 * The cast means any popup handed in must be an ItemDropDown, as MarketGuiItem passes.
	 */
	@Override
	public void setPopup(IGuiComponent itemDropDown) {
		drop = (ItemDropDown) itemDropDown;
	}
}
