// Replacement for machinelib's machine container (the maker's helper library): a machine's slots and the player's inventory.
package com.zaltabex.machinelib.common.container;

import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.machine.Machine;
import com.zaltabex.machinelib.common.machine.MachineSlot;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraftforge.items.ItemStackHandler;

public class MachineContainer extends net.minecraft.inventory.Container {
	/** The machine's slots where its MachineSlots say; the player's 27 slots and hotbar moved by dx, dy. */
	public MachineContainer(InventoryPlayer inventory, MachineTileEntity te, int dx, int dy) {
		Machine machine = (Machine) te.getMachine();
		for (int i = 0; i < machine.slots.size(); i++) {
			MachineSlot s = machine.slots.get(i);
			addSlot(new Slot(te.getInventory(), i, s.x, s.y));
		}
		ItemStackHandler player = new ItemStackHandler(inventory.field_70462_a);
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				addSlot(new Slot(player, 9 + c + r * 9, 8 + dx + 18 * c, 84 + dy + 18 * r));
		for (int c = 0; c < 9; c++)
			addSlot(new Slot(player, c, 8 + dx + 18 * c, 142 + dy));
	}
}
