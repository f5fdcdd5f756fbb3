package com.mojang.brigadier.builder;

import java.util.Map;

/** Stand-in for Brigadier's LiteralArgumentBuilder: a node matching its own word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {

    public LiteralArgumentBuilder(String literal) {
        super(literal);
    }

    @Override
    protected boolean parse(String word, Map<String, Object> arguments) {
        return word.equals(name);
    }
}
