// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0f;
    protected BossBarColor color;
    protected BossBarOverlay overlay;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void m_6456_(Component name) { this.name = name; }

    public void m_6451_(BossBarColor color) { this.color = color; }

    /**
     * Stored as given; the game's server boss event also sends each change to its players.
     */
    public void m_142711_(float progress) { this.progress = progress; }

    @Override
    public String toString() { return name.getString() + " [" + color + " " + progress + "]"; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS }
}
