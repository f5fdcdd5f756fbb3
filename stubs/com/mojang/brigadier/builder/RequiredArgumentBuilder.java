package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

/** Stand-in for Brigadier's RequiredArgumentBuilder: a node taking one word as a typed argument. */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        super(name);
        this.type = type;
    }

    @Override
    protected boolean parse(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        // A bad word throws at once; Brigadier would try sibling nodes first.
        arguments.put(name, type.parse(word));
        return true;
    }
}
