// Stand-in for Brigadier, not the real library.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
}
