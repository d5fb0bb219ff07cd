// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Lacks Forge's isPresent and getKey.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    void fill(T value) { this.value = value; }

    public ResourceLocation getId() { return name; }

    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}
