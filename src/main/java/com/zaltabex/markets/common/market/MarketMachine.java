/*
 * Sets up the market machine through BasicMachine, with MarketTileEntity as its tile entity and a
 * new MachineRecipeHandler, and builds its block as a pair of linked MarketBlocks.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.machinelib.common.machine.BasicMachine;
import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;
import com.zaltabex.markets.Main;
import com.zaltabex.markets.common.blocks.MarketBlock;
import com.zaltabex.markets.common.blocks.MarketTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

public class MarketMachine extends BasicMachine {
    public MarketMachine(String name, String realname, AxisAlignedBB bb, ResourceLocation bg) {
        super(Main.MODID, name, realname, Material.field_151575_d, SoundType.field_185848_a, Main.tab, bb, new MachineRecipeHandler(), bg, MarketTileEntity.class);
    }

    /**
     * With a material, creates an unlit block and a "_running" lit variant, links each to both
     * states so either can reach the other, and returns the unlit one. Without a material, it
     * falls back to Blocks.field_150354_m.
     */
    protected Block createBlock(String name, Material mat, SoundType st, AxisAlignedBB bb, CreativeTabs tab){
        Block block;
        if(mat != null){
            MarketBlock unlit = new MarketBlock(name, mat, st, bb, this, false, tab);
            unlit.setUnLit(unlit);
            MarketBlock lit = new MarketBlock(name+"_running", mat, st, bb, this, true, tab);
            unlit.setLit(lit);
            lit.setUnLit(unlit);
            lit.setLit(lit);
            block = unlit;
        } else {
            block = Blocks.field_150354_m;
        }

        return block;
    }

    public String getModid(){
        return Main.MODID;
    }
}
