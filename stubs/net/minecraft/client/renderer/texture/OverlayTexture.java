// Stand-in for Minecraft 1.20.1 (not served by any registry here): plain replacement, not the game's code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
