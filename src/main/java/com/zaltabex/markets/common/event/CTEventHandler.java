/*
 * Handles right-clicks on blocks. When the world's field_72995_K flag is false and the held
 * stack's item is MKItems.ADDRESS, it records the clicked position's coordinates and the clicked
 * face's ordinal on the stack under the keys x, y, z and f, which Address reads back.
 */
package com.zaltabex.markets.common.event;

import com.zaltabex.markets.common.registry.MKItems;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CTEventHandler {
    @SubscribeEvent
    public static void rcBlock(PlayerInteractEvent.RightClickBlock e){
        if (!e.getWorld().field_72995_K){
            ItemStack stack = e.getItemStack();
            if (stack.func_77973_b() == MKItems.ADDRESS){
                // Reuses the stack's existing tag when there is one, so unrelated keys survive and
                // only x, y, z and f are overwritten on each click.
                NBTTagCompound comp = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
                comp.func_74768_a("x", e.getPos().func_177958_n());
                comp.func_74768_a("y", e.getPos().func_177956_o());
                comp.func_74768_a("z", e.getPos().func_177952_p());
                comp.func_74768_a("f", e.getFace().ordinal());
                stack.func_77982_d(comp);
            }
        }
    }
}
