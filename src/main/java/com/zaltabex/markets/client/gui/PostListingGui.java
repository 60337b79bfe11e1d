/*
 * Builds the popup where a player puts together a new market offer by clicking stacks into it,
 * then turns those picks into an IListing. Clicked stacks go through clickStack: address items set
 * the payment chest, and other stacks join the product or payment list chosen by selectingPay. The
 * count field scales the shown fixed fee, and getListing reads that field together with the chosen
 * address and both lists. Input, hit tests and drawing go to the PopupBG child bg, and the product
 * and payment rows are drawn before bg's own foreground.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiButtonWrapper;
import com.zaltabex.machinelib.client.gui.GuiComponent;
import com.zaltabex.machinelib.client.gui.GuiItem;
import com.zaltabex.machinelib.client.gui.GuiTextLabel;
import com.zaltabex.machinelib.client.gui.PopupBG;
import com.zaltabex.machinelib.client.gui.TextFieldComponent;
import com.zaltabex.markets.Main;
import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.api.listing.IListing;
import com.zaltabex.markets.api.listing.ITradeable;
import com.zaltabex.markets.api.listing.Listing;
import com.zaltabex.markets.common.market.TradeableItem;
import com.zaltabex.markets.common.registry.MKItems;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector2f;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class PostListingGui extends GuiComponent {

	PopupBG bg;
	MarketGui gui;
	/**
	 * Values other than 1 and 2 make clickStack refuse every stack except address items.
	 */
	public int selectingPay = 2; // clicked stacks go to payments if 1, to products if 2

	/**
	 * Stays null until an address item carrying an "x" entry is clicked, and getListing returns
	 * null while it is null.
	 */
	BlockPos payAddr = null;
	EnumFacing payFace = null;
	
	/**
	 * Each entry is one TradeableItem holding a one-unit template and the summed amount, because
	 * matching stacks merge instead of adding entries.
	 */
	List<ITradeable> selectedProducts = new ArrayList<ITradeable>();
	List<ITradeable> selectedPay = new ArrayList<ITradeable>();
	
	TextFieldComponent countInput = null;
	GuiTextLabel payAdrLabel = null;
	GuiTextLabel prodAdrLabel = null;
	GuiTextLabel taxLabel = null;
	
	GuiItem item;
	
	/**
	 * Every child is placed relative to the popup at the parent GUI's top-left corner, and right
	 * and bottom are the popup's width and height. The warehouse label exists only when
	 * canChangeWare is true, so prodAdrLabel stays null otherwise and clickStack checks for that.
	 */
	public PostListingGui(MarketGui gui, int right, int bottom, boolean canChangeWare) {
		super(gui, gui.getGuiLeft(), gui.getGuiTop(), right, bottom);
		this.gui=gui;
		
		bg = new PopupBG(gui, gui.getGuiLeft(), gui.getGuiTop(), right, bottom, true);
		bg.addChild(new GuiTextLabel(gui, 0, 5, 50, 10, "Add Offer", 0xFFFAFAFA));
		bg.addChild(new GuiButtonWrapper(gui, 2, "Post", right - 30, bottom - 20, 30, 20));
		bg.addChild(new GuiButtonWrapper(gui, 3, "+", 0, 20, 15, 20));
		bg.addChild(new GuiButtonWrapper(gui, 4, "+", 0, 40, 15, 20));
		bg.addChild(new GuiTextLabel(gui, 0, bottom-55, 50, 10, "Offers:", 0xFFFAFAFA));
		// The filter accepts only digits, the control codes \x08 and \x7F, or char 0. For example,
		// a fixed fee of 3 and an input of 4 show 12, while empty or unparsable text leaves the
		// item unchanged.
		countInput = new TextFieldComponent(gui, 5, gui.field_146297_k.field_71466_p, right - 85, bottom - 55, 85, 10, c->(""+c).matches("[\\d\\x08\\x7F]") || c == 0, (s)->{
			try {
				System.out.println("ses"+gui.market.getSettings().fixedFee.func_190916_E()*Integer.parseInt(s));
				// Shown fee is the fixed fee amount times the number of offers.
				item.setCount(gui.market.getSettings().fixedFee.func_190916_E()*Integer.parseInt(s));
			} catch (NumberFormatException e) {
				
			}
		});
		countInput.setText("1");
		bg.addChild(new GuiTextLabel(gui, 0, bottom-70, 50, 10, "Fee (Rounded ^)", 0xFFFAFAFA));
		// Rounds the percent up to two decimals.
		String tax = (Math.ceil(gui.market.getSettings().percentFee*100)/100.0)+"%";
		// The x position is right minus the rendered width of the rounded text, so the text ends
		// at the popup's right edge. For example, a percentFee of 2.341 becomes "2.35%" and is
		// measured after rounding.
		taxLabel = new GuiTextLabel(gui, right-gui.field_146297_k.field_71466_p.func_78256_a(tax), bottom-70, 0, 10, tax, 0xFFFAFAFA);
		bg.addChild(taxLabel);
		bg.addChild(new GuiTextLabel(gui, right-40, bottom-70, 10, 10, "+", 0xFFFAFAFA));
		// The item starts at the fixed fee's own amount, which matches the count of 1 set above.
		item = new SearchableItem(gui, gui.market.getSettings().fixedFee, gui.market.getSettings().fixedFee.func_190916_E(), right-59, bottom-73, 20, 20);
		bg.addChild(item);
		bg.addChild(countInput);
		bg.addChild(new GuiButtonWrapper(gui, 6, "X", 135, 0, 15, 15));
		
		bg.addChild(new GuiTextLabel(gui, 0, bottom - 40, 50, 10, "Payment Address", 0xFFFAFAFA));
		payAdrLabel = new GuiTextLabel(gui, 0, bottom - 30, 50, 10, "NONE!", 0xFFFF0000);
		bg.addChild(payAdrLabel);
		if(canChangeWare) {
			bg.addChild(new GuiTextLabel(gui, 0, bottom - 20, 50, 10, "Warehouse Address", 0xFFFAFAFA));
			prodAdrLabel = new GuiTextLabel(gui, 0, bottom - 10, 50, 10, "NONE!", 0xFFFF0000);
			bg.addChild(prodAdrLabel);
		}
	}
	
	/**
	 * Returns null when there is no payment address or either list is empty, and also when the
	 * count text does not parse. A count of zero or less is raised to 1. The address is used even
	 * after clickStack flagged it as too far, since only the labels record that.
	 */
	public IListing getListing() {
		if(payAddr == null || selectedProducts.size() <= 0 || selectedPay.size() <= 0)
			return null;
		
		String text = countInput.getText();
		IListing listing = null;
		try {
			int count = Integer.parseInt(text);
			if(count <= 0) count = 1;
			listing = new Listing(count, new ChestSeller(payAddr, payFace));
			listing.setPayments(selectedPay);
			listing.setProducts(selectedProducts);
		}catch(NumberFormatException e) {}
		
		return listing;
	}
	
	@Override
	public void mouseReleased(int mouseX, int mouseY, int state) {
		super.mouseReleased(mouseX, mouseY, state);
		bg.mouseReleased(mouseX, mouseY, state);
	}
	
	@Override
	public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
		// The parent's return value is dropped, and only whether bg handled the click is reported.
		super.mouseClicked(mouseX, mouseY, mouseButton);
		
		return bg.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	@Override
	public boolean contains(int mouseX, int mouseY) {
		// Hit testing uses only the area of the popup background.
		return bg.contains(mouseX, mouseY);
	}

	/**
	 * Returns true when the stack is taken in, which means any address item, or any non-empty
	 * stack while selectingPay is 1 or 2. Empty stacks, and non-address stacks under other modes,
	 * return false.
	 */
	public boolean clickStack(ItemStack stack){
		if(!stack.func_190926_b()){
			if(stack.func_77973_b() == MKItems.ADDRESS){
				NBTTagCompound comp = stack.func_77978_p();

				// Coordinates and facing come from the x, y, z and f values in the item's
				// compound, and f is used as an index into EnumFacing.values().
				if(comp != null && comp.func_74764_b("x")){
					// An address item that is not bound is still consumed, but nothing changes.
					payAddr = new BlockPos(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
					payFace = EnumFacing.values()[comp.func_74762_e("f")];

					// Both labels show the payment address, so the warehouse label mirrors it.
					// When the address is past Main.MAX_DISTANCE from gui.pos, both labels turn
					// red and show the coordinates. Otherwise they turn white and show text read
					// from the block state at payAddr, followed by the coordinates.
					if(payAddr.func_185332_f(gui.pos.func_177958_n(), gui.pos.func_177956_o(), gui.pos.func_177952_p()) > Main.MAX_DISTANCE){
						payAdrLabel.setText("TOO FAR! (" + payAddr.func_177958_n() + " " + payAddr.func_177956_o() + " " + payAddr.func_177952_p() + ")");
						payAdrLabel.setColor(0xFFFF0000);
						if(prodAdrLabel != null){
							prodAdrLabel.setText("TOO FAR! (" + payAddr.func_177958_n() + " " + payAddr.func_177956_o() + " " + payAddr.func_177952_p() + ")");
							prodAdrLabel.setColor(0xFFFF0000);
						}
					}else{
						payAdrLabel.setColor(0xFFFFFFFF);
						payAdrLabel.setText(gui.field_146297_k.field_71441_e.func_180495_p(payAddr).func_177230_c().func_149732_F() + " (" + payAddr.func_177958_n() + " " + payAddr.func_177956_o() + " " + payAddr.func_177952_p() + ")");
						if(prodAdrLabel != null){
							prodAdrLabel.setColor(0xFFFFFFFF);
							prodAdrLabel.setText(gui.field_146297_k.field_71441_e.func_180495_p(payAddr).func_177230_c().func_149732_F() + " (" + payAddr.func_177958_n() + " " + payAddr.func_177956_o() + " " + payAddr.func_177952_p() + ")");
						}
					}
				}
				return true;
			}else if(selectingPay == 1){
				// A stack merges into the first matching TradeableItem, so clicking 16 and then 8
				// of the same item leaves one entry of 24.
				for(ITradeable s : selectedPay){
					if(s instanceof TradeableItem && s.matches(stack)){
						s.setCount(s.getCount() + stack.func_190916_E());
						return true;
					}
				}
				// A new entry keeps a copy of the stack, set to 1, as its template and keeps the
				// clicked amount as its count, so the clicked stack itself is never stored.
				ItemStack s = stack.func_77946_l();
				s.func_190920_e(1);
				selectedPay.add(new TradeableItem(s, stack.func_190916_E()));
				return true;
			}else if(selectingPay == 2){
				// Products follow the same merge rule as payments.
				for(ITradeable s : selectedProducts){
					if(s instanceof TradeableItem && s.matches(stack)){
						s.setCount(s.getCount() + stack.func_190916_E());
						return true;
					}
				}
				ItemStack s = stack.func_77946_l();
				s.func_190920_e(1);
				selectedProducts.add(new TradeableItem(s, stack.func_190916_E()));
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		return bg.keyTyped(typedChar, keyCode);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute) {
		super.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, absolute);
		bg.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, absolute);
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		super.drawGuiContainerForegroundLayer(mouseX, mouseY, absolute);
		// products on the first row, payments on the second
		int xoff = 0;
		for(ITradeable s : selectedProducts){
			if(s instanceof TradeableItem)
				gui.drawItem(xoff*16 + bg.x + 15, bg.y + 22, mouseX - gui.getGuiLeft(), mouseY - gui.getGuiTop(), ((TradeableItem) s).item, s.getCount());
			// The slot advances even for entries that are not TradeableItem, so a skipped entry
			// leaves a 16-pixel gap. The third entry sits at bg.x + 47.
			xoff++;
		}
		xoff = 0;
		for(ITradeable s : selectedPay){
			if(s instanceof TradeableItem)
				gui.drawItem(xoff*16 + bg.x + 15, bg.y + 42, mouseX - gui.getGuiLeft(), mouseY - gui.getGuiTop(), ((TradeableItem) s).item, s.getCount());
			xoff++;
		}
		// bg's foreground is drawn after the item rows, so its children appear over them.
		bg.drawGuiContainerForegroundLayer(mouseX, mouseY, absolute);
	}

	/**
	 * Reports the position of the popup background, not this component's own fields.
	 */
	public int getY() {
		return bg.y;
	}

	public int getX() {
		return bg.x;
	}
}
