/*
 * Adds enable and disable subcommands that attach or detach the shared BadgeEventHandler on the
 * Forge event bus. A static flag tracks the state, so a repeated enable or disable is refused with
 * a message instead of registering or unregistering a second time. isSystemEnabled exposes that
 * flag to other code.
 */
package de.belnezo.disablebadges.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.belnezo.disablebadges.Main;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;

public class DisEnableCommand {

    /**
     * Starts true because Main registers the handler during common setup. The flag is static and
     * is not touched by the reload command.
     */
    private static boolean systemEnabled = true;

    public static void register(CommandDispatcher<CommandSource> dispatcher, Main mainInstance) {
        dispatcher.register(
                Commands.func_197057_a("disablebadges")
                        .requires(source -> source.func_197034_c(2))
                        .then(Commands.func_197057_a("enable")
                                .executes(context -> enableSystem(context, mainInstance))
                        )
                        .then(Commands.func_197057_a("disable")
                                .executes(context -> disableSystem(context, mainInstance))
                        )
        );
    }

    private static int enableSystem(CommandContext<CommandSource> context, Main mainInstance) throws CommandSyntaxException {
        CommandSource source = context.getSource();

        // Returns 0 without touching the bus, so this command never registers the handler twice.
        if (systemEnabled) {
            source.func_197021_a(new StringTextComponent("§7[§6DisableBadges§7] §eSystem is already enabled!"));
            return 0;
        }

        systemEnabled = true;
        MinecraftForge.EVENT_BUS.register(mainInstance.getEventHandler());
        source.func_197030_a(new StringTextComponent("§7[§6DisableBadges§7] §aSystem successfully enabled!"), true);
        return 1;
    }

    private static int disableSystem(CommandContext<CommandSource> context, Main mainInstance) throws CommandSyntaxException {
        CommandSource source = context.getSource();

        if (!systemEnabled) {
            source.func_197021_a(new StringTextComponent("§7[§6DisableBadges§7] §eSystem is already disabled!"));
            return 0;
        }

        // getEventHandler returns the same instance Main registered in setup, so this unregister
        // removes exactly that listener.
        systemEnabled = false;
        MinecraftForge.EVENT_BUS.unregister(mainInstance.getEventHandler());
        source.func_197030_a(new StringTextComponent("§7[§6DisableBadges§7] §cSystem successfully disabled!"), true);
        return 1;
    }

    public static boolean isSystemEnabled() {
        return systemEnabled;
    }
}
