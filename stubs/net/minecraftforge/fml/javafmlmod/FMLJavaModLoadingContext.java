package net.minecraftforge.fml.javafmlmod;

import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for Forge's FMLJavaModLoadingContext: the context of the mod being loaded. */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    /** Stand-in for the loader's part: constructs a mod with a new context, and its own bus. */
    public static <T> T load(Supplier<T> modConstructor) {
        current = new FMLJavaModLoadingContext();
        return modConstructor.get();
    }

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
