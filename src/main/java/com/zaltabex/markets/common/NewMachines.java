/*
 * Builds the printer, coin press and market machines and the warehouse slot container, then fills
 * the coin press and printer recipe handlers. preInit assigns the static PRINTER, COIN_PRESS,
 * MARKET and WAREHOUSE objects with their hit boxes, GUI textures, slot layouts and in/out sides.
 * init calls getRecipeHandler on COIN_PRESS and PRINTER, so preInit must run first or init throws
 * a NullPointerException. The nested tile classes keep no state of their own: each returns one of
 * these shared statics, so every placed tile of a kind refers to the same definition. The printer
 * gets two input slots, the second taking only stacks in the "paper" ore dictionary entry, to
 * match the dye-plus-paper recipes, and init adds no recipes to MARKET.
 */
package com.zaltabex.markets.common;

import com.zaltabex.machinelib.api.IMachine;
import com.zaltabex.machinelib.common.block.ContainerTileEntity;
import com.zaltabex.machinelib.common.block.MachineTileEntity;
import com.zaltabex.machinelib.common.container.Container;
import com.zaltabex.machinelib.common.machine.BasicMachine;
import com.zaltabex.machinelib.common.machine.MachineSlot;
import com.zaltabex.machinelib.common.machine.ProgressBar;
import com.zaltabex.machinelib.common.recipe.MachineRecipe;
import com.zaltabex.machinelib.common.recipe.MachineRecipeHandler;
import com.zaltabex.machinelib.common.recipe.ToolIngredient;
import com.zaltabex.markets.Main;
import com.zaltabex.markets.common.items.DieItem;
import com.zaltabex.markets.common.market.MarketMachine;
import com.zaltabex.markets.common.market.WarehouseStackHandler;
import com.zaltabex.markets.common.recipe.CPRecipe;
import com.zaltabex.markets.common.recipe.PrinterRecipe;
import com.zaltabex.markets.common.registry.MKItems;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.OreDictionary;

public class NewMachines {
    /**
     * These stay null until preInit assigns them; the tile classes and init both read them.
     */
    public static IMachine PRINTER, COIN_PRESS, MARKET;
    public static Container WAREHOUSE;
    /**
     * Tile for placed printers; getMachine hands back the shared PRINTER, so every printer tile
     * reports the same machine object.
     */
    public static final class PrinterTileEntity extends MachineTileEntity
    {
        public IMachine getMachine() {
            return PRINTER;
        }
    }
    /**
     * Tile for placed coin presses, bound the same way to the shared COIN_PRESS.
     */
    public static final class CoinPressTileEntity extends MachineTileEntity
    {
        @Override
        public IMachine getMachine() {
            return COIN_PRESS;
        }
    }

    /**
     * Tile for the warehouse controller, bound to the shared WAREHOUSE container and changing how
     * its item handler is exposed to neighbours.
     */
    public static final class WarehouseTileEntity extends ContainerTileEntity
    {
        @Override
        public Container getContainer() {
            return WAREHOUSE;
        }

        // An item handler request, on any side, is answered with the warehouse view over the
        // bottom-side item handler; other capabilities are the machine's own.
        @Override
        public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
            if (capability != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
                return super.getCapability(capability, facing);
            // A new WarehouseStackHandler is built on every call, always wrapping the handler
            // fetched for DOWN whatever facing was asked, together with field_145850_b and
            // field_174879_c.
            return (T) new WarehouseStackHandler(field_145850_b, field_174879_c, (IItemHandler) super.getCapability(capability, EnumFacing.DOWN));
        }
    }
    /**
     * Registers all recipes; it needs COIN_PRESS, PRINTER and MKItems.COINS to be set, so it
     * belongs after preInit.
     */
    public static void init()
    {
        // Six ore-dictionary ingot names each press into 9 coins of COINS index 0 to 5, so COINS
        // needs at least six entries for these get calls.
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotIron")
                        .addOutput(new ItemStack(MKItems.COINS.get(0), 9)));
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotSilver")
                        .addOutput(new ItemStack(MKItems.COINS.get(1), 9)));
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotGold")
                        .addOutput(new ItemStack(MKItems.COINS.get(2), 9)));
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotBronze")
                        .addOutput(new ItemStack(MKItems.COINS.get(3), 9)));
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotBrass")
                        .addOutput(new ItemStack(MKItems.COINS.get(4), 9)));
        COIN_PRESS.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "ingotCopper")
                        .addOutput(new ItemStack(MKItems.COINS.get(5), 9)));
        // Each coin item gets one recipe per die, so the coin press ends up with 6 + 2 ×
        // COINS.size() recipes. The predicate accepts any coin and does not depend on c.
        for (Item c : MKItems.COINS )
        {
            // The copper-die and iron-die recipes differ only in the tool stack; with six entries
            // in COINS the loop adds twelve CPRecipe objects, giving 6 + 12 = 18 coin press
            // recipes.
            COIN_PRESS.getRecipeHandler()
                    .addRecipe(new CPRecipe(s -> MKItems.COINS.contains(s.func_77973_b()), 90)
                            .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.COPPER_DIE)))
                            .addInput(false, new ItemStack(c, 1)));
            COIN_PRESS.getRecipeHandler()
                    .addRecipe(new CPRecipe(s -> MKItems.COINS.contains(s.func_77973_b()), 90)
                            .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.IRON_DIE)))
                            .addInput(false, new ItemStack(c, 1)));
        }
        // One ore-dictionary dye plus paper gives 12 bills of the matching colour, for red, green
        // and yellow.
        PRINTER.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "dyeRed")
                        .addInput(true, "paper")
                        .addOutput(new ItemStack(MKItems.PAPER_BILL_RED, 12)));
        PRINTER.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "dyeGreen")
                        .addInput(true, "paper")
                        .addOutput(new ItemStack(MKItems.PAPER_BILL_GREEN, 12)));
        PRINTER.getRecipeHandler()
                .addRecipe(new MachineRecipe(60).addInput(true, "dyeYellow")
                        .addInput(true, "paper")
                        .addOutput(new ItemStack(MKItems.PAPER_BILL_YELLOW, 12)));
        // Each bill colour then gets one PrinterRecipe per die, six in all; unlike the coin
        // predicate, each predicate here accepts only the bill item of the same colour as the
        // recipe's input stack.
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_RED, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.COPPER_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_RED, 1)));
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_GREEN, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.COPPER_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_GREEN, 1)));
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_YELLOW, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.COPPER_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_YELLOW, 1)));
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_RED, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.IRON_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_RED, 1)));
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_GREEN, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.IRON_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_GREEN, 1)));
        PRINTER.getRecipeHandler()
                .addRecipe(new PrinterRecipe(s -> s.func_77973_b() == MKItems.PAPER_BILL_YELLOW, 90)
                        .addToolInput(new ToolIngredient(false, new ItemStack(MKItems.IRON_DIE)))
                        .addInput(false, new ItemStack(MKItems.PAPER_BILL_YELLOW, 1)));
    }
    /**
     * Creates the shared machine and container objects; it must run before init and before any
     * tile above asks for its machine.
     */
    public static void preInit()
    {
        // The market gets a full-block box and its own GUI texture; no slots, recipe handler or
        // sides are configured here.
        MARKET = new MarketMachine("flee_market", "Flee Market", new AxisAlignedBB( 0,0,0,1,1,1 ), new ResourceLocation("markets:textures/gui/market.png"));
        // Coin press layout: one input slot, a tool slot above it that only takes stacks whose
        // func_77973_b() is a DieItem, one output slot and a progress bar, with items entering
        // from UP and leaving from DOWN.
        COIN_PRESS = new BasicMachine(Main.MODID, "coin_press", "Coin Press", Material.field_151575_d, SoundType.field_185852_e, Main.tab,
                new AxisAlignedBB( 0,0,0,1,1,1 ),
                new MachineRecipeHandler(),
                new ResourceLocation("markets:textures/gui/coin_press.png"), CoinPressTileEntity.class)
                .addIinput(new MachineSlot(1, 80, 38))
                .addItemToolinput(new MachineSlot(1, 80, 16, s -> s.func_77973_b() instanceof DieItem))
                .addIoutput(new MachineSlot(1, 117, 38))
                .setProgressBar(new ProgressBar(99, 43, 179, 41, 15, 4))
                .setInSide(EnumFacing.UP)
                .setOutSide(EnumFacing.DOWN);
        // The printer box is smaller than a full block. It spans 1/32 to 31/32 on x, is 7/16
        // high, and runs from 1/16 to 1 on z.
        PRINTER = new BasicMachine(Main.MODID, "printer", "Printer", Material.field_151575_d, SoundType.field_185852_e, Main.tab,
                new AxisAlignedBB( 1/32d,0,1/16d,31/32d,7/16d,1 ),
                new MachineRecipeHandler(),
                new ResourceLocation("markets:textures/gui/printer.png"), PrinterTileEntity.class)
                .addIinput(new MachineSlot(64, 62, 31))
                .addIinput(new MachineSlot(64, 62, 51, s -> OreDictionary.containsMatch(false, OreDictionary.getOres("paper"), s)))
                .addItemToolinput(new MachineSlot(1, 62, 13, s -> s.func_77973_b() instanceof DieItem))
                .addIoutput(new MachineSlot(64, 117, 31))
                .setProgressBar(new ProgressBar(88, 35, 178, 41, 16, 4))
                .setInSide(EnumFacing.UP)
                .setOutSide(EnumFacing.DOWN);
        // The warehouse is a Container, not a BasicMachine, so it has no recipe handler, progress
        // bar or sides; its only slots are the ones added below.
        WAREHOUSE = new Container(Main.MODID, "warehouse_controller", Material.field_151575_d, SoundType.field_185848_a,
                new AxisAlignedBB(0, 0, 0, 1, 1, 1),
                WarehouseTileEntity.class);
        // Slot (x, y) sits at (7 + 18x, 7 + 18y): the first at (7, 7), the last at (7 + 8×18, 7 +
        // 2×18) = (151, 43).
        int yoff = 7;
        int xoff = 7;
        // This builds three rows of nine slots, spaced 18 apart from an offset of 7. Every slot
        // accepts only MKItems.ADDRESS.
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                WAREHOUSE.addSlot(new MachineSlot(1, xoff + x * 18, yoff + y * 18, s -> s.func_77973_b() == MKItems.ADDRESS));
    }
}
