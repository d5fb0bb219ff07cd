// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    public MutableComponent(String text) { this.text = text; }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
