// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) { this.location = location; }

    @Override
    public String toString() { return "ResourceKey[" + location + "]"; }
}
