// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    public boolean f_93623_ = true;
    /**
     * These are fixed at creation here, while the game's widgets can be moved and resized.
     */
    protected final int x, y, width, height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " \"" + message.getString() + "\" x=" + x + " y=" + y + " " + width + "x" + height
                + (f_93623_ ? "" : " inactive");
    }
}
