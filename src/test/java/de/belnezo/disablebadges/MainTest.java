/*
 * Loads the mod through the stub host and checks its commands and trainer battles. Each test gets
 * a fresh temp game directory. Loading sets the paths, constructs Main, posts the setup event on
 * its mod bus, then posts command registration on the global bus. The global bus and the debug
 * flag are static, so teardown restores the enabled state, unregisters the mod's listeners and
 * clears debug; otherwise later tests would see earlier listeners and state.
 */
package de.belnezo.disablebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import de.belnezo.disablebadges.commands.DisEnableCommand;
import de.belnezo.disablebadges.debug.DebugManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod as its host does, then runs its commands and trainer battles.
 */
class MainTest {

    /**
     * The ItemStack stub has no equals, so list assertions compare these exact instances.
     */
    private static final ItemStack BADGE = new ItemStack(new Item("pixelmon:boulder_badge"), 1);
    private static final ItemStack POTION = new ItemStack(new Item("minecraft:potion"), 1);
    private static final ItemStack CANDY = new ItemStack(new Item("minecraft:rare_candy"), 1);

    @TempDir
    Path gameDir;
    private Main main;
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    private final List<String> output = new ArrayList<>();

    @BeforeEach
    void load() {
        // Set before loading, since the default config is written under this directory.
        FMLPaths.loadAbsolutePaths(gameDir);
        // load creates the context whose mod bus get() returns on the next line, so this order is
        // required.
        main = FMLJavaModLoadingContext.load(Main::new);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @AfterEach
    void restore() throws CommandSyntaxException {
        // Enable only when disabled, because enable while already on returns 0 and changes
        // nothing.
        if (!DisEnableCommand.isSystemEnabled()) {
            run("disablebadges enable");
        }
        // Without these, the static bus would keep every earlier test's listeners acting on later
        // battles.
        MinecraftForge.EVENT_BUS.unregister(main.getEventHandler());
        MinecraftForge.EVENT_BUS.unregister(main);
        DebugManager.setDebugEnabled(false);
    }

    private int run(String command) throws CommandSyntaxException {
        // Level 4 clears the subcommands' permission check; all feedback and error lines go to
        // output.
        return dispatcher.execute(command, new CommandSource(4, output::add));
    }

    private List<ItemStack> beat(String name, ItemStack... winnings) {
        NPCTrainer trainer = new NPCTrainer(name, winnings);
        MinecraftForge.EVENT_BUS.post(new BeatTrainerEvent(trainer));
        // Returns the winnings as left after the listeners ran, which shows what was removed.
        return Arrays.asList(trainer.getWinnings());
    }

    private void writeConfig(String text) throws IOException {
        Files.write(gameDir.resolve("config/DisableBadges/disablebadges.yml"), text.getBytes(StandardCharsets.UTF_8));
    }

    private String lastOutput() {
        return output.get(output.size() - 1);
    }

    @Test
    void loadWritesDefaultConfigAndRegistersSubcommands() throws Exception {
        String config = new String(Files.readAllBytes(gameDir.resolve("config/DisableBadges/disablebadges.yml")),
                StandardCharsets.UTF_8);
        assertTrue(config.contains("GiveBadges:\n  - \"Brock\"\n  - \"Misty\"\n  - \"Lt. Surge\"\n"), config);
        // 1 means done and 0 means no change (enable when already on); debug off returns 1 here.
        assertEquals(1, run("disablebadges reload"));
        assertEquals(0, run("disablebadges enable"));
        assertEquals(1, run("disablebadges debug off"));
    }

    @Test
    void unlistedTrainerLosesBadgesAndEmptyStacksInOrder() {
        // Gary is unlisted, so the empty stack and the badge go, and POTION and CANDY keep their
        // order.
        assertEquals(Arrays.asList(POTION, CANDY), beat("Gary", POTION, ItemStack.EMPTY, BADGE, CANDY));
        // Names match exactly, case included.
        assertEquals(Arrays.asList(POTION), beat("brock", BADGE, POTION));
        assertEquals(Arrays.asList(BADGE, ItemStack.EMPTY, POTION), beat("Lt. Surge", BADGE, ItemStack.EMPTY, POTION));
    }

    @Test
    void reloadAppliesEditedListAndKeepsItOnBadFile() throws Exception {
        // The new list replaces the default, so Brock now loses the badge.
        writeConfig("GiveBadges:\n  - Gary\n");
        assertEquals(1, run("disablebadges reload"));
        assertEquals(Arrays.asList(BADGE), beat("Gary", BADGE));
        assertEquals(Arrays.asList(), beat("Brock", BADGE));

        // An unclosed flow list and a list at the root: reload returns 0, reports the error, and
        // Gary stays listed.
        for (String broken : new String[] {"GiveBadges: [Brock", "- Brock\n"}) {
            writeConfig(broken);
            assertEquals(0, run("disablebadges reload"));
            assertTrue(lastOutput().contains("An error occurred while reloading the config: "), lastOutput());
            assertEquals(Arrays.asList(BADGE), beat("Gary", BADGE));
        }
    }

    @Test
    void reloadKeepsListWhenGiveBadgesIsMissingOrNotAList() throws Exception {
        // A map lacking GiveBadges, or giving it as a string: reload returns 1 but keeps the
        // default list.
        for (String config : new String[] {"Other: 1\n", "GiveBadges: Brock\n"}) {
            writeConfig(config);
            assertEquals(1, run("disablebadges reload"));
            assertEquals(Arrays.asList(BADGE), beat("Misty", BADGE));
            assertEquals(Arrays.asList(), beat("Gary", BADGE));
        }
    }

    @Test
    void disableGivesBadgesUntilEnabled() throws Exception {
        assertEquals(1, run("disablebadges disable"));
        assertEquals(Arrays.asList(BADGE), beat("Gary", BADGE));
        // Repeating disable, or later enable, returns 0.
        assertEquals(0, run("disablebadges disable"));
        assertEquals(1, run("disablebadges enable"));
        assertEquals(Arrays.asList(), beat("Gary", BADGE));
        assertEquals(0, run("disablebadges enable"));
    }

    @Test
    void debugSwitchesOnAndOffInAnyCase() throws Exception {
        // The on/off word ignores case; any other word returns 0 and prints the usage line.
        assertEquals(1, run("disablebadges debug ON"));
        assertTrue(DebugManager.isDebugEnabled());
        assertEquals(1, run("disablebadges debug Off"));
        assertFalse(DebugManager.isDebugEnabled());
        assertEquals(0, run("disablebadges debug maybe"));
        assertEquals("§7[§6DisableBadges§7] §cUsage: /disablebadges debug <on|off>", lastOutput());
    }

    @Test
    void sourceBelowLevelTwoCanRunNoSubcommand() {
        // Below the requirement the dispatcher finds no child and throws before any command runs,
        // so nothing is output.
        CommandSource player = new CommandSource(1, output::add);
        for (String command : new String[] {"reload", "enable", "disable", "debug on"}) {
            assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("disablebadges " + command, player));
        }
        assertTrue(output.isEmpty());
    }
}
