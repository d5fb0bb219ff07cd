// Stand-in for Brigadier, not the real library.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

/**
 * Acts as its own tree node and parses whole words, where Brigadier builds an ArgumentCommandNode
 * that reads a StringReader.
 */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override protected RequiredArgumentBuilder<S, T> getThis() { return this; }

    @Override public boolean accepts(String word) {
        try {
            type.parse(word);
            return true;
        } catch (CommandSyntaxException e) {
            return false;
        }
    }

    @Override public void parseInto(String word, Map<String, Object> args) throws CommandSyntaxException {
        args.put(name, type.parse(word));
    }
}
