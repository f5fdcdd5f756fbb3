package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's FMLCommonSetupEvent, posted on each mod's bus after construction. */
public class FMLCommonSetupEvent extends Event {
}
