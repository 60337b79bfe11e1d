/*
 * Common parent for the mod's items. The constructor names the item, puts it in Main.tab, applies
 * maxDamage, keeps the ore tags and adds itself to RegistryHandler.ITEMS. The overrides append an
 * optional description to tooltips, build a readable name when the inherited one still contains
 * "item.", and register a model through Main.proxy.
 */
package com.zaltabex.markets.common.items;

import com.zaltabex.markets.Main;
import com.zaltabex.markets.common.registry.IHasModel;
import com.zaltabex.markets.common.registry.RegistryHandler;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemBase extends Item implements IHasModel {
    String[] ore;
    String desc = null;
    public ItemBase(String name, int maxDamage, String... oreTag) {
        setRegistryName(name);
        func_77655_b(name);
        this.ore = oreTag;
        func_77637_a(Main.tab);
        func_77656_e(maxDamage);
        RegistryHandler.ITEMS.add(this);
    }

    public ItemBase(String name, String... oreTag) {
        this(name, 0, oreTag);
    }

    /**
     * Returns this, so a description can be chained onto construction; a null description leaves
     * tooltips unchanged.
     */
    public ItemBase setDesc(String desc){
        this.desc = desc;
        return this;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (desc != null)
            tooltip.add(desc);
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String ogName = super.func_77653_i(stack);
        if (ogName.contains("item.")){
            // substring(5) drops the first five characters of func_77658_a(), and underscores then
            // split the rest into words. Example: a value such as item.gold_coin gives "gold" and
            // "coin", which becomes "Gold Coin " with a trailing space.
            String[] name = func_77658_a().substring(5).split("_");
            String r = "";
            for (String s :
                    name) {
                // Pieces of one character are skipped entirely, so a name made only of such pieces
                // yields an empty string.
                if (s.length() > 1)
                    r += String.valueOf(s.charAt(0)).toUpperCase() + s.substring(1) + " ";
            }
            return r;
        }else{
            return ogName;
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        if (!worldIn.field_72995_K){

        }
        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    public String[] getOre() {
        return ore;
    }

    @Override
    public void registerModels() {
        // Registers a single model for metadata 0, keyed by the func_77658_a() string.
        Main.proxy.registerItemRenderer(this, 0, func_77658_a());
    }
}
