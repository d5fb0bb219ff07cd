// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    @Override
    public String toString() { return location.toString(); }
}
