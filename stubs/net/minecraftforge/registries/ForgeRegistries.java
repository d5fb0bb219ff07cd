// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create();

    /**
     * These registries only store entries, while Forge's also look them up by key.
     */
    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new HashMap<>();
        return (key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
        };
    }
}
