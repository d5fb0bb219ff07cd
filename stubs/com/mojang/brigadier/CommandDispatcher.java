// Stand-in for Brigadier, not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the registered command trees and runs a line of input against them. */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return new LiteralCommandNode<>();
    }

    /** Walks the words of the input down the tree; nodes whose requirement fails are not seen. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> level = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> args = new HashMap<>();
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : level) {
                if (child.getRequirement().test(source) && child.accepts(word)) { next = child; break; }
            }
            if (next == null) {
                // An argument node that did not accept the word reports its own parse error.
                for (ArgumentBuilder<S, ?> child : level) {
                    if (child.getRequirement().test(source)) child.parseInto(word, args);
                }
                throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
            }
            next.parseInto(word, args);
            node = next;
            level = next.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
