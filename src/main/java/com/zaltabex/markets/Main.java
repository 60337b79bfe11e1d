/*
 * Entry point of the Forge mod. The constructor publishes the instance, and the three lifecycle
 * handlers then run in Forge's order. preInit registers items, the packet channel, machines and
 * the GUI handler. init adds ore dictionary entries, registers the CTEventHandler class on the
 * event bus and finishes machine setup. costOf gives a tradeable a numeric weight, and
 * Listing.compareTo sums these weights to rank listings.
 */
package com.zaltabex.markets;

import com.zaltabex.markets.api.listing.ITradeable;
import com.zaltabex.markets.common.GuiHandler;
import com.zaltabex.markets.common.NewMachines;
import com.zaltabex.markets.common.event.CTEventHandler;
import com.zaltabex.markets.common.market.TradeableItem;
import com.zaltabex.markets.common.proxy.Proxy;
import com.zaltabex.markets.common.registry.MKItems;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Forge reads MODID, NAME and VERSION from this annotation, so they must stay compile-time
 * constants.
 */
@Mod(modid = Main.MODID, name = Main.NAME, version = Main.VERSION)
public class Main {
	public static final String MODID = "markets";
    public static final String NAME = "Markets!";
    public static final String VERSION = "1.0.3";
    public static final CreativeTabs tab = new CreativeTabs("Markets!") {
		
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151074_bl);
		}
	};
   
    public static Main instance;
    
    /**
     * Forge fills this field with an instance of the class named for the running side in
     * References.
     */
    @SidedProxy(clientSide = References.CLIENT_PROXY_CLASS, serverSide = References.COMMON_PROXY_CLASS)
    public static Proxy proxy;
    
    public static final int MAX_DISTANCE = 32;
    
    public Main() {
    	// Static handle to the single instance Forge constructs, so code without a reference to
    	// the mod can reach it.
    	instance = this;
	}

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    	MKItems.init();
    	NetworkWrapper.init();
    	NewMachines.preInit();
    	
    	NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    	// Registered with metadata 0, so only that one variant of the item counts as "dyeBlack".
    	OreDictionary.registerOre("dyeBlack", new ItemStack(Items.field_151100_aR, 1, 0));
    	OreDictionary.registerOre("paper", Items.field_151121_aF);
    	OreDictionary.registerOre("planks", Blocks.field_150344_f);
    	OreDictionary.registerOre("chest", Blocks.field_150486_ae);
    	// A second entry under "chest", so both blocks satisfy the same ore name.
    	OreDictionary.registerOre("chest", Blocks.field_150447_bR);
    	OreDictionary.registerOre("book", Items.field_151122_aG);
    	MinecraftForge.EVENT_BUS.register(CTEventHandler.class);
    	
    	NewMachines.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
    	
    }
    
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
    }
    
    //TODO: Move this to somewhere sane
    public static int costOf(ITradeable t) {
		// Any tradeable that is not a TradeableItem weighs 1, whatever its count.
		if(t instanceof TradeableItem) {
			TradeableItem tr = (TradeableItem) t;
			int cap = 1;
			// A null result means the stack holds no fluid, so the multiplier stays 1.
			FluidStack st = FluidUtil.getFluidContained(tr.item);
			if(st != null) {
				cap = st.amount;
			}
			// For example, count 2, a stack whose func_190916_E value is 3, and 1000 units of
			// contained fluid give 2 * 3 * 1000 = 6000.
			return tr.getCount() * tr.item.func_190916_E() * cap;
		}
		return 1;
	}
    
}
