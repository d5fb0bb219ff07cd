// Stand-in for Brigadier, not the real library.
package com.mojang.brigadier.builder;

import java.util.Map;

/**
 * Acts as the tree node itself; Brigadier builds a separate node from it.
 */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public boolean accepts(String word) { return literal.equals(word); }
    @Override public void parseInto(String word, Map<String, Object> args) { }
}
