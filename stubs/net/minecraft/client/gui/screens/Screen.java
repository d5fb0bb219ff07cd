// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
    public int f_96543_;
    public int height;
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    /** Lays the screen out anew, then lets mods add to it. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96543_ = width;
        this.height = height;
        children.clear();
        // Posts only Init.Post and runs no subclass init(), unlike Forge, which posts Init.Pre
        // first.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children::add));
    }

    public List<GuiEventListener> children() { return children; }
}
