// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

/** The client: its block renderer, the entity renderers registered with it, and the open screen. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public Screen getScreen() { return screen; }

    /** Opens the screen in a window of the given width, as a 1280 by 720 window at GUI scale 3 gives 427. */
    public void setScreen(Screen screen, int width, int height) {
        this.screen = screen;
        screen.init(this, width, height);
    }
}
