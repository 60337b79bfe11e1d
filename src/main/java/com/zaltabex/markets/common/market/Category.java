/*
 * Builds a fixed tree of item categories rooted at ALL. Each node has a label, a predicate over
 * item stacks, an open flag and an integer id. Only the id travels over the network, and
 * fromBuffer resolves it against ALL. Both sides must therefore build ALL identically for ids to
 * refer to the same node. Filtering tests a stack against a node's own predicate and recursively
 * against its descendants.
 */
package com.zaltabex.markets.common.market;

import com.zaltabex.markets.common.items.CoinItem;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemBoat;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.oredict.OreDictionary;

public class Category {
    /**
     * Each child is constructed before its parent, so ALL uses ids 0 to 19. For example, $$$$$
     * gets 0, Empty 5, Filled 6, Containers 7, Fluids 8, Boats 18 and All itself 19.
     */
    static int nextId = 0;

    /**
     * Group nodes (All, Fluids, Containers, Equipment) get a predicate that is always false, so
     * they match only through their children.
     */
    public static final Category ALL = new Category("All",
            new Category("$$$$$", (ItemStack stack) -> stack.func_77973_b() instanceof CoinItem),
            new Category("Food", (ItemStack stack) -> stack.func_77973_b() instanceof ItemFood),
            new Category("Blocks", stack -> stack.func_77973_b() instanceof ItemBlock),
            new Category("Ingots", (ItemStack stack) -> OreDictionary.containsMatch(false, OreDictionary.getOres("listAllIngot"), stack) || stack.func_77973_b() == Items.field_151042_j || stack.func_77973_b() == Items.field_151043_k),
            new Category("Fuel", (ItemStack stack) -> TileEntityFurnace.func_145954_b(stack)),
            new Category("Fluids", new Category("Containers",
                    new Category("Empty", t -> FluidUtil.getFluidHandler(t) != null && FluidUtil.getFluidContained(t) == null),
                    new Category("Filled", t -> FluidUtil.getFluidHandler(t) != null && FluidUtil.getFluidContained(t) != null)
                    )),
            new Category("Equipment",
                    new Category("Swords", (ItemStack stack) -> stack.func_77973_b() instanceof ItemSword),
                    new Category("Pickaxes", (ItemStack stack) -> stack.func_77973_b() instanceof ItemPickaxe),
                    new Category("Hoes", (ItemStack stack) -> stack.func_77973_b() instanceof ItemHoe),
                    new Category("Shovels", (ItemStack stack) -> stack.func_77973_b().getRegistryName().toString().toLowerCase().contains("shovel")),
                    new Category("Axes", (ItemStack stack) -> stack.func_77973_b() instanceof ItemAxe),
                    new Category("Armor", (ItemStack stack) -> stack.func_77973_b() instanceof ItemArmor),
                    new Category("Arrows", (ItemStack stack) -> stack.func_77973_b() instanceof ItemArrow),
                    new Category("Bows", (ItemStack stack) -> stack.func_77973_b() instanceof ItemBow)
            ),
            new Category("Boats", stack -> stack.func_77973_b() instanceof ItemBoat)
    );
    public List<Category> children = new ArrayList<>();
    int id;
    /**
     * Set by setOpen and read by open(). Because ALL is a single static tree, every holder of a
     * node sees the same flag.
     */
    boolean open = false;
    Predicate<ItemStack> pred;
    String label;

    public Category(String label, Predicate<ItemStack> pred, Category... children){
        // Must stay the first step so ids follow construction order.
        this.id = nextId++;
        this.pred = pred;
        this.label = label;
        Collections.addAll(this.children, children);
    }

    public Category(String label, Category... children) {
        this(label, stack -> false, children);
    }

    /**
     * Writes only the id, so the receiver needs an identical ALL tree to decode it.
     */
    public void toBuffer(ByteBuf buf) {
        buf.writeInt(this.id);
    }

    /**
     * Returns null when no node in ALL has the id that was read.
     */
    public static Category fromBuffer(ByteBuf buf) {
        return ALL.getCat(buf.readInt());
    }

    /**
     * Depth-first search: it checks this node, then each child's subtree in list order, and
     * returns the first hit or null.
     */
    public Category getCat(int targetId) {
        if (id == targetId)
            return this;
        if (children.size() > 0){
            for (Category c:
                 children) {
                c = c.getCat(targetId);
                if (c != null)
                    return c;
            }
        }
        return null;
    }

    public boolean matchesQuery(ItemStack listing){
        // A null predicate counts as no match instead of throwing.
        return pred != null && pred.test(listing);
    }

    /**
     * Walks all descendants at any depth but never tests this node's own predicate; callers
     * combine it with matchesQuery.
     */
    public boolean childMatches(ItemStack listing){
        for (Category c :
                children) {
            if (c.matchesQuery(listing) || c.childMatches(listing))
                return true;
        }
        return false;
    }

    public String getLabel() {
        return label;
    }

    public int getId(){
        return id;
    }

    public void setOpen(boolean b) {
        open = b;
    }

    public boolean open() {
        return open;
    }
}
