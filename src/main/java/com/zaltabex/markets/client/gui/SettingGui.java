/*
 * Edits a market's fee settings in a popup and writes changes straight into the FleeSettings
 * object passed in. Three "O" buttons set selecting, and clickStack then applies a clicked stack
 * according to that mode. Address items become the tax address (0) or the default warehouse (1),
 * and in mode 3 any other stack becomes or adds to the fixed fee. The percent fee lives only in
 * its text field until getSettings copies it in, so callers must use getSettings to get the full
 * result. Input, hit tests and drawing all pass to the PopupBG child bg.
 */
package com.zaltabex.markets.client.gui;

import com.zaltabex.machinelib.client.gui.GuiButtonWrapper;
import com.zaltabex.machinelib.client.gui.GuiComponent;
import com.zaltabex.machinelib.client.gui.GuiTextLabel;
import com.zaltabex.machinelib.client.gui.PopupBG;
import com.zaltabex.machinelib.client.gui.TextFieldComponent;
import com.zaltabex.markets.Main;
import com.zaltabex.markets.api.IAccount;
import com.zaltabex.markets.api.listing.ChestSeller;
import com.zaltabex.markets.common.market.FleeSettings;
import com.zaltabex.markets.common.registry.MKItems;

import java.io.IOException;

import javax.vecmath.Vector2f;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class SettingGui extends GuiComponent {

	PopupBG bg;
	MarketGui gui;
	/**
	 * Starts at 2, where address items are taken but change nothing and other stacks are refused,
	 * until one of the three buttons is pressed.
	 */
	public int selecting = 2; // tax address if 0, warehouse address if 1, fixed fee if 3
	
	GuiTextLabel taxAdrLabel = null;
	GuiTextLabel wareAdrLabel = null;
	
	/**
	 * This is the same object the caller passed, and clickStack changes it in place.
	 */
	FleeSettings settings;
	
	/**
	 * Holds only the fee item, so clickStack can clear and replace it without touching bg's other
	 * children.
	 */
	GuiComponent layer1;
	TextFieldComponent percentage;
	
	public SettingGui(MarketGui gui, int right, int bottom, IAccount def, FleeSettings settings) {
		super(gui, gui.getGuiLeft(), gui.getGuiTop(), right, bottom);
		this.settings = settings;
		this.gui=gui;
		
		bg = new PopupBG(gui, gui.getGuiLeft(), gui.getGuiTop(), right, bottom, true);
		bg.addChild(new GuiTextLabel(gui, 0, 5, 50, 10, "Settings", 0xFFFAFAFA));
		bg.addChild(new GuiButtonWrapper(gui, 10, "X", right-15, 0, 15, 15));
		bg.addChild(new GuiButtonWrapper(gui, 11, "Set", right - 20, bottom - 20, 20, 20));
		
		// These lambdas assign this instance's field, so pressing a button changes how the next
		// clickStack call acts.
		Runnable selectWarehouse = ()->selecting = 1;
		Runnable selectTax = ()->selecting = 0;
		Runnable selectFixedFee = ()->selecting = 3;
		
		// The text starts as "NONE!" and becomes the ChestSeller label when an address is already
		// set. The label is red only while it reads "NONE!".
		String taxText = "NONE!";
		if(settings.ownerWallet!=null) {
			taxText = new ChestSeller(settings.ownerWallet, settings.ownerWalletFace).getLabel(gui.field_146297_k.field_71441_e);
		}
		
		String warehouseText = "NONE!";
		if(settings.warehouse!=null) {
			warehouseText = new ChestSeller(settings.warehouse, settings.warehouseFace).getLabel(gui.field_146297_k.field_71441_e);
		}
		
		bg.addChild(new GuiButtonWrapper(gui, 0, "O", right - 20, bottom - 40, 20, 20, selectWarehouse));
		bg.addChild(new GuiTextLabel(gui, 0, bottom - 40, 50, 10, "Default Warehouse Address", 0xFFFAFAFA));
		wareAdrLabel = new GuiTextLabel(gui, 0, bottom - 30, 50, 10, warehouseText, "NONE!".equals(warehouseText) ? 0xFFFF0000 : 0xFFFAFAFA);
		bg.addChild(wareAdrLabel);
		
		bg.addChild(new GuiButtonWrapper(gui, 0, "O", right - 20, bottom - 60, 20, 20, selectTax));
		bg.addChild(new GuiTextLabel(gui, 0, bottom - 60, 50, 10, "Tax Address", 0xFFFAFAFA));
		taxAdrLabel = new GuiTextLabel(gui, 0, bottom - 50, 50, 10, taxText, "NONE!".equals(taxText) ? 0xFFFF0000 : 0xFFFAFAFA);
		bg.addChild(taxAdrLabel);
		
		layer1 = new GuiComponent(gui, 0, 0, right, bottom, false);
		bg.addChild(layer1);
		
		bg.addChild(new GuiTextLabel(gui, 0, bottom - 100, 50, 10, "% Fee (rounded up)", 0xFFFAFAFA));
		// The filter accepts digits, '.', the control codes \x08 and \x7F, or char 0. A value
		// above 100, such as "150", is reset to "100.0". Text that does not parse, such as "1.2.",
		// is left alone.
		percentage = new TextFieldComponent(gui, 0, parent.getMC().field_71466_p, right - 50, bottom - 100, 40, 12, c->(""+c).matches("[\\d\\x08\\x7F\\.]") || c == 0, (s)->{
			try {
				if(Float.parseFloat(s)>100)
					percentage.setText("100.0");
			} catch (NumberFormatException e) {
				
			}
		});
		// Shows the stored float as text, so 2.5 reads "2.5".
		percentage.setText(settings.percentFee+"");
		bg.addChild(percentage);
		bg.addChild(new GuiTextLabel(gui, right-8, bottom-98, 50, 10, "%", 0xFFFAFAFA));
		
		bg.addChild(new GuiButtonWrapper(gui, 0, "O", right - 20, bottom - 80, 20, 20, selectFixedFee));
		bg.addChild(new GuiTextLabel(gui, 0, bottom - 80, 50, 10, "Fixed Tax", 0xFFFAFAFA));
		// Shows the fee at its current amount, and clickStack swaps out this child when the fee
		// changes.
		layer1.addChild(new SearchableItem(gui, settings.fixedFee, settings.fixedFee.func_190916_E(), right-40, bottom-80, 16, 16));
	}
	
	@Override
	public void mouseReleased(int mouseX, int mouseY, int state) {
		super.mouseReleased(mouseX, mouseY, state);
		bg.mouseReleased(mouseX, mouseY, state);
	}
	
	@Override
	public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
		// Only bg's result is returned.
		super.mouseClicked(mouseX, mouseY, mouseButton);
		return bg.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	@Override
	public boolean contains(int mouseX, int mouseY) {
		return bg.contains(mouseX, mouseY);
	}

	/**
	 * Returns true for any non-empty address item in any mode, and for other non-empty stacks only
	 * in mode 3. Every other case returns false.
	 */
	public boolean clickStack(ItemStack stack){
		if(!stack.func_190926_b()){
			if(stack.func_77973_b() == MKItems.ADDRESS){
				NBTTagCompound comp = stack.func_77978_p();

				// An address item that is not bound is still consumed without any change.
				System.out.println(selecting);
				// Only an address item whose compound has an "x" entry is applied, and the facing
				// index comes from its "f" value.
				if(comp != null && comp.func_74764_b("x")){
					if(selecting == 0){
						settings.ownerWallet = new BlockPos(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
						settings.ownerWalletFace = EnumFacing.values()[comp.func_74762_e("f")];
						if(taxAdrLabel != null){
							// Past Main.MAX_DISTANCE from gui.pos, the label turns red and shows
							// the coordinates, but the address is still stored in settings.
							if(settings.ownerWallet.func_185332_f(gui.pos.func_177958_n(), gui.pos.func_177956_o(), gui.pos.func_177952_p()) > Main.MAX_DISTANCE){
								taxAdrLabel.setText("TOO FAR! ("+ settings.ownerWallet.func_177958_n()+" "+settings.ownerWallet.func_177956_o()+" "+settings.ownerWallet.func_177952_p()+")");
								taxAdrLabel.setColor(0xFFFF0000);
							}else{
								taxAdrLabel.setColor(0xFFFFFFFF);
								taxAdrLabel.setText(gui.field_146297_k.field_71441_e.func_180495_p(settings.ownerWallet).func_177230_c().func_149732_F() + " ("+ settings.ownerWallet.func_177958_n()+" "+settings.ownerWallet.func_177956_o()+" "+settings.ownerWallet.func_177952_p()+")");
							}
						}
						// The tax address and the warehouse must differ, so a new tax address
						// equal to the warehouse position clears the warehouse and marks its
						// label. Only positions are compared, not faces.
						if(settings.ownerWallet.equals(settings.warehouse)) {
							settings.warehouse = null;
							if(wareAdrLabel != null){
								wareAdrLabel.setText("MUST BE DIFFERENT!");
								wareAdrLabel.setColor(0xFFFF0000);
							}
						}
					}else if(selecting == 1){
						settings.warehouse = new BlockPos(comp.func_74762_e("x"), comp.func_74762_e("y"), comp.func_74762_e("z"));
						settings.warehouseFace = EnumFacing.values()[comp.func_74762_e("f")];
						if(wareAdrLabel != null){
							if(settings.warehouse.func_185332_f(gui.pos.func_177958_n(), gui.pos.func_177956_o(), gui.pos.func_177952_p()) > Main.MAX_DISTANCE){
								wareAdrLabel.setText("TOO FAR! ("+ settings.warehouse.func_177958_n()+" "+settings.warehouse.func_177956_o()+" "+settings.warehouse.func_177952_p()+")");
								wareAdrLabel.setColor(0xFFFF0000);
							}else{
								wareAdrLabel.setColor(0xFFFFFFFF);
								wareAdrLabel.setText(gui.field_146297_k.field_71441_e.func_180495_p(settings.warehouse).func_177230_c().func_149732_F() + " ("+ settings.warehouse.func_177958_n()+" "+settings.warehouse.func_177956_o()+" "+settings.warehouse.func_177952_p()+")");
							}
						}
						// The mirror rule applies here: a warehouse equal to the tax address
						// clears the tax address instead, so the most recent pick wins.
						if(settings.warehouse.equals(settings.ownerWallet)) {
							settings.ownerWallet = null;
							if(taxAdrLabel != null){
								taxAdrLabel.setText("MUST BE DIFFERENT!");
								taxAdrLabel.setColor(0xFFFF0000);
							}
						}
					}
				}
				return true;
			}else if(selecting == 3){
				ItemStack s = stack.func_77946_l();
				// A stack that this check finds alike to the current fee adds one unit to the fee,
				// whatever amount was clicked. For example, a fee of 3 clicked with 20 of the same
				// item becomes 4. Any other stack replaces the fee with a copy set to 1.
				if(ItemStack.func_179545_c(stack, settings.fixedFee))
					settings.fixedFee.func_190917_f(1);
				else{
					s.func_190920_e(1);
					settings.fixedFee = s;
				}
				// The fee item keeps its own count, so it is rebuilt from settings.fixedFee
				// instead of being updated.
				layer1.clearChildren();
				layer1.addChild(new SearchableItem(gui, settings.fixedFee, settings.fixedFee.func_190916_E(), 130, 70, 16, 16));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Copies the percent text into settings on each call, and text that does not parse keeps the
	 * previous percentFee. Addresses and the fee were already written by clickStack, so the
	 * returned object is the one passed to the constructor.
	 */
	public FleeSettings getSettings() {
		try {
			settings.percentFee = Float.parseFloat(percentage.getText());
		} catch(NumberFormatException e) {
			
		}
		return settings;
	}
	
	@Override
	public boolean keyTyped(char typedChar, int keyCode) throws IOException {
		return bg.keyTyped(typedChar, keyCode);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY, Vector2f absolute) {
		// Only bg is drawn here, and the parent's background pass is not called.
		bg.drawGuiContainerBackgroundLayer(partialTicks, mouseX, mouseY, absolute);
	}

	@Override
	public void drawGuiContainerForegroundLayer(int mouseX, int mouseY, Vector2f absolute) {
		bg.drawGuiContainerForegroundLayer(mouseX, mouseY, absolute);
	}

	/**
	 * Returns the position of the popup background.
	 */
	public int getY() {
		return bg.y;
	}

	public int getX() {
		return bg.x;
	}
}
