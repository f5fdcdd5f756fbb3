/*
 * Sets up the disablebadges mod: the constructor builds one ConfigHandler rooted in a
 * DisableBadges folder under the game config directory, plus one BadgeEventHandler that shares it,
 * then waits for common setup to put the handler and this object on the Forge event bus. Once
 * registered, this object receives command registration and hands itself to the reload and
 * enable/disable commands, which reach the same config and handler through the getters.
 */
package de.belnezo.disablebadges;

import de.belnezo.disablebadges.commands.DebugCommand;
import de.belnezo.disablebadges.commands.DisEnableCommand;
import de.belnezo.disablebadges.commands.ReloadCommand;
import de.belnezo.disablebadges.config.ConfigHandler;
import de.belnezo.disablebadges.event.BadgeEventHandler;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("disablebadges")
public class Main {
    private static final Logger LOGGER = LogManager.getLogger();

    private final ConfigHandler configHandler;
    private final BadgeEventHandler eventHandler;

    public Main() {
        // ConfigHandler creates this folder if it is absent, and during construction it loads
        // disablebadges.yml inside it or writes that file.
        File configDir = new File(FMLPaths.CONFIGDIR.get().toFile(), "DisableBadges");
        this.configHandler = new ConfigHandler(configDir);
        this.eventHandler = new BadgeEventHandler(configHandler);

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);

        LOGGER.info("§7[§6DisableBadges§7] §fInitializing mod...");
    }

    private void setup(final FMLCommonSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(eventHandler);
        // Registering this object is what lets onRegisterCommands receive RegisterCommandsEvent;
        // without it no commands are added.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("§7[§6DisableBadges§7] §aMod successfully loaded by §6Arlo§a!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ReloadCommand.register(event.getDispatcher(), this);
        DisEnableCommand.register(event.getDispatcher(), this);
        DebugCommand.register(event.getDispatcher());

        LOGGER.info("§7[§6DisableBadges§7] §aAll commands successfully registered!");
    }

    public BadgeEventHandler getEventHandler() {
        return eventHandler;
    }

    public ConfigHandler getConfigHandler() {
        return configHandler;
    }
}
