package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's ArgumentType: reads an argument's value from a word of input. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
