package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import de.belnezo.disablebadges.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.StringJoiner;

import net.minecraft.command.CommandSource;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Stand-in for the Forge server that hosts the mod: loads it, then reads lines from standard
 * input. "/command" runs a command as the console; "Trainer Name | item:id item:id" is a beaten
 * trainer with the items it gives, and prints what the player receives.
 */
public class StandInServer {

    public static void main(String[] args) throws IOException {
        Configurator.setRootLevel(Level.INFO);
        FMLPaths.loadAbsolutePaths(Paths.get("").toAbsolutePath());
        // Unlike Forge, which finds and constructs every mod itself, only Main is loaded here.
        FMLJavaModLoadingContext.load(Main::new);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        CommandSource console = new CommandSource(4, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Lines with neither a leading slash nor a | are skipped without output.
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), console);
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            } else if (line.contains("|")) {
                String[] parts = line.split("\\|", 2);
                NPCTrainer trainer = new NPCTrainer(parts[0].trim(), Arrays.stream(parts[1].trim().split(" +"))
                        .map(id -> new ItemStack(new Item(id), 1)).toArray(ItemStack[]::new));
                MinecraftForge.EVENT_BUS.post(new BeatTrainerEvent(trainer));
                StringJoiner received = new StringJoiner(" ", "Player receives: [", "]");
                for (ItemStack stack : trainer.getWinnings()) {
                    received.add(stack.func_77973_b().getRegistryName());
                }
                System.out.println(received);
            }
        }
    }
}
