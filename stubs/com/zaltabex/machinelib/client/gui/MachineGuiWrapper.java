// Replacement for machinelib's MachineGuiWrapper (the maker's helper library): the screen of a machine, over its container.
package com.zaltabex.machinelib.client.gui;

import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.container.MachineContainer;
import com.zaltabex.machinelib.common.machine.Machine;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.vecmath.Vector2f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class MachineGuiWrapper extends GuiContainer implements IGuiScreen {
	private final MachineTileEntity tileEntity;
	private IGuiComponent popup;
	private int lastMouseX, lastMouseY;

	public MachineGuiWrapper(InventoryPlayer inventory, MachineTileEntity tileEntity, int dx, int dy) {
		super(new MachineContainer(inventory, tileEntity, dx, dy));
		this.tileEntity = tileEntity;
	}

	@Override
	public Minecraft getMC() {
		return field_146297_k;
	}

	@Override
	public ResourceLocation getBackground() {
		return ((Machine) tileEntity.getMachine()).background;
	}

	@Override
	public void setPopup(IGuiComponent popup) {
		this.popup = popup;
	}

	@Override
	public int getMouseX() {
		return lastMouseX;
	}

	@Override
	public int getMouseY() {
		return lastMouseY;
	}

	@Override
	public int getGuiLeft() {
		return field_147003_i;
	}

	@Override
	public int getGuiTop() {
		return field_147009_r;
	}

	@Override
	public void drawItem(int x, int y, int mouseX, int mouseY, ItemStack stack, int count) {
		field_146297_k.shown.add(stack.func_82833_r() + " x" + count);
	}

	@Override
	public void buttonClicked(GuiButton button) {
		try {
			func_146284_a(button);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		lastMouseX = mouseX;
		lastMouseY = mouseY;
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/** Binds the machine's background; the progress bar's drawing is a no-op here. */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		field_146297_k.func_110434_K().func_110577_a(getBackground());
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		if (popup != null)
			popup.drawGuiContainerForegroundLayer(mouseX, mouseY, new Vector2f(0, 0));
	}

	/** A popup gets clicks first. */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (popup != null && popup.contains(mouseX, mouseY))
			popup.mouseClicked(mouseX, mouseY, mouseButton);
		else
			super.func_73864_a(mouseX, mouseY, mouseButton);
	}
}
