// Stand-in for Minecraft 1.20.1 (not served by any registry here): plain replacement, not the game's code.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
}
