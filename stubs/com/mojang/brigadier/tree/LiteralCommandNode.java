// Stand-in for Brigadier (not served by any registry here): plain replacement, not the real library.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal) { this.literal = literal; }

    public String getLiteral() { return literal; }
}
