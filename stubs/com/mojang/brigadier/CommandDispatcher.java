package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs typed commands. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    /** Adds a command under the root, merging it into a node of the same name. */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Follows the input word by word from the root and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Runs of spaces split words here; Brigadier expects exactly one space between words.
        for (String word : input.trim().split(" +")) {
            node = node.findChild(word, source, arguments);
            if (node == null) {
                throw new CommandSyntaxException("Unknown command: " + input);
            }
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
