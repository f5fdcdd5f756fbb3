/*
 * Adds the debug subcommand under the disablebadges root, behind the same requires check the other
 * subcommands use, and turns DebugManager's debug flag on or off from a single word argument.
 */
package de.belnezo.disablebadges.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import de.belnezo.disablebadges.debug.DebugManager;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

public class DebugCommand {

    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // Brigadier merges root nodes of the same name, so this branch joins the reload, enable
        // and disable branches that the other command classes register under disablebadges.
        dispatcher.register(
                Commands.func_197057_a("disablebadges")
                        .requires(source -> source.func_197034_c(2))
                        .then(Commands.func_197057_a("debug")
                                .then(Commands.func_197056_a("mode", StringArgumentType.word())
                                        .executes(DebugCommand::executeDebug)
                                )
                        )
        );
    }

    /**
     * Returns 1 when the mode matched and 0 otherwise, so an unknown word is answered with a usage
     * message rather than a parse error.
     */
    private static int executeDebug(CommandContext<CommandSource> context) {
        String mode = StringArgumentType.getString(context, "mode");
        CommandSource source = context.getSource();

        // Matching ignores case, so ON or On also work; any other word, such as yes, falls through
        // to the usage message.
        if (mode.equalsIgnoreCase("on")) {
            DebugManager.setDebugEnabled(true);
            source.func_197030_a(
                    new StringTextComponent("§7[§6DisableBadges§7] §aDebug mode enabled!"),
                    true
            );
            return 1;
        } else if (mode.equalsIgnoreCase("off")) {
            DebugManager.setDebugEnabled(false);
            source.func_197030_a(
                    new StringTextComponent("§7[§6DisableBadges§7] §cDebug mode disabled!"),
                    true
            );
            return 1;
        } else {
            source.func_197021_a(
                    new StringTextComponent("§7[§6DisableBadges§7] §cUsage: /disablebadges debug <on|off>")
            );
            return 0;
        }
    }
}
