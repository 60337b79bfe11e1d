// Stand-in for FML's FMLPostInitializationEvent: a loading stage handed to the mod.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
