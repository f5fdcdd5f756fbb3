/*
 * Adds the reload subcommand, which rereads disablebadges.yml through the shared ConfigHandler and
 * reports either success or the exception message to the sender.
 */
package de.belnezo.disablebadges.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.belnezo.disablebadges.Main;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

public class ReloadCommand {

    public static void register(CommandDispatcher<CommandSource> dispatcher, Main mainInstance) {
        dispatcher.register(
                Commands.func_197057_a("disablebadges")
                        .requires(source -> source.func_197034_c(2))
                        .then(Commands.func_197057_a("reload")
                                .executes(context -> reloadConfig(context, mainInstance))
                        )
        );
    }

    /**
     * Returns 1 on success and 0 when reload throws. ConfigHandler prints its own IO errors and
     * falls back to defaults, so this catch sees other runtime failures, such as a YAML syntax
     * error raised by the parser.
     */
    private static int reloadConfig(CommandContext<CommandSource> context, Main mainInstance) throws CommandSyntaxException {
        try {
            mainInstance.getConfigHandler().reload();
            context.getSource().func_197030_a(
                    new StringTextComponent("§7[§6DisableBadges§7] §aconfig sucessfully reloaded!"),
                    true
            );
            return 1;
        } catch (Exception e) {
            context.getSource().func_197021_a(
                    new StringTextComponent("§7[DisableBadges§7] §cAn error occurred while reloading the config: " + e.getMessage())
            );
            // The stack trace goes to standard error, keeping the full cause beyond the short
            // message sent to the sender.
            e.printStackTrace();
            return 0;
        }
    }
}
