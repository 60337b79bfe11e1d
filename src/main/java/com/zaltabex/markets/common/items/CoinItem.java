/*
 * A coin item with no durability. Its tooltip shows a partly masked hash, and its display name can
 * be replaced by a name string stored in its tag.
 */
package com.zaltabex.markets.common.items;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CoinItem extends ItemBase{
    public CoinItem(String name, String... oreTag) {
        super(name, 0, oreTag);
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        if (stack.func_77942_o()){
            int hash = stack.func_77978_p().func_74762_e("hash");
            // show only the first two thirds of the hash, mask the rest
            String tip = hash + "";
            int cs = tip.length();
            // Example: hash 123456 gives cs 6, visible 4 and hidden 2, so the tooltip reads
            // [1234**]. For a negative hash, the minus sign counts as one of the characters.
            int visible = (cs*2)/3;
            int hidden = cs - visible;
            tip = tip.substring(0, visible);
            for (int i = 0; i < hidden; i++) {
                tip += "*";
            }
            tooltip.add("[" + tip + "]");
        }
    }

    @Override
    public String func_77653_i(ItemStack stack)
    {
        // A missing or empty name falls back to ItemBase's readable-name logic.
        if (stack.func_77942_o() && !stack.func_77978_p().func_74779_i("name").isEmpty()){
            return stack.func_77978_p().func_74779_i("name");
        }
        return super.func_77653_i(stack);
    }
}
