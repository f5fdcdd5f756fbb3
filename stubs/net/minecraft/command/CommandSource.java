package net.minecraft.command;

import java.util.function.Consumer;

import net.minecraft.util.text.ITextComponent;

/** Stand-in for Minecraft's CommandSource: who runs a command, with a permission level and an output. */
public class CommandSource {
    private final int permissionLevel;
    private final Consumer<String> output;

    public CommandSource(int permissionLevel, Consumer<String> output) {
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** sendFeedback */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        // allowLogging is ignored; Minecraft also sends logged feedback to operators.
        output.accept(message.getString());
    }

    /** sendErrorMessage */
    public void func_197021_a(ITextComponent message) {
        output.accept(message.getString());
    }
}
