// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    private final SoundEvent placeSound;

    /**
     * Holds only a place sound, unlike Minecraft's SoundType, which holds five sounds.
     */
    public SoundType(String name) { this.placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place")); }

    public SoundEvent m_56777_() { return placeSound; }
}
