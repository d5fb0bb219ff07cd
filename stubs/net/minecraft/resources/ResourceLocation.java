// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "ns:path", or a bare path in the minecraft namespace. */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
