/*
 * Base block that names itself and registers itself, plus a matching item block, into
 * RegistryHandler's lists when constructed, then registers that item's inventory model through the
 * proxy. getItemBlock runs inside the constructor after setRegistryName because it copies that
 * name onto the item.
 */
package com.zaltabex.markets.common.blocks;

import com.zaltabex.markets.Main;
import com.zaltabex.markets.common.registry.IHasModel;
import com.zaltabex.markets.common.registry.RegistryHandler;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class BlockBase extends Block implements IHasModel {
    protected ItemBlock thisItem;
    public BlockBase(String name, Material material, SoundType sound)
    {
        super(material);
        func_149663_c(name);
        setRegistryName(name);
        func_149672_a(sound);
        func_149647_a(Main.tab);

        RegistryHandler.BLOCKS.add(this);
        thisItem = getItemBlock();
    }

    /**
     * A subclass override runs during the super constructor, before the subclass's own fields are
     * set.
     */
    protected ItemBlock getItemBlock()
    {
        thisItem  = (ItemBlock) new ItemBlock(this).setRegistryName(getRegistryName()).func_77637_a(Main.tab);
        RegistryHandler.ITEMS.add(thisItem);
        return thisItem;
    }

    @Override
    public void registerModels() {
        Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
