package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Brigadier's ArgumentBuilder, which here is also the node of the command tree. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    protected final String name;
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    /** Adds a child node; a child of the same name is merged with the one there. */
    public T then(ArgumentBuilder<S, ?> child) {
        ArgumentBuilder<S, ?> existing = children.get(child.name);
        if (existing == null) {
            children.put(child.name, child);
        } else {
            if (child.command != null) {
                existing.command = child.command;
            }
            child.children.values().forEach(existing::then);
        }
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public Command<S> getCommand() {
        return command;
    }

    /** Returns the child that the source may use and that takes this word, or null. */
    public ArgumentBuilder<S, ?> findChild(String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children.values()) {
            // An argument that fails to parse throws here before later siblings are tried;
            // Brigadier tries every relevant child and prefers a matching literal.
            if (child.requirement.test(source) && child.parse(word, arguments)) {
                return child;
            }
        }
        return null;
    }

    /** Whether this node takes the word; an argument node stores its value under its name. */
    protected abstract boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException;
}
