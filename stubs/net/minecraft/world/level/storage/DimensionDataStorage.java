// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** Each SavedData by name, read from and written to <name>.dat in the world's data folder. */
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = dataFolder.resolve(n + ".dat");
            try {
                return Files.exists(file) ? load.apply(CompoundTag.readCompressed(file).m_128469_("data")) : create.get();
            } catch (IOException e) {
                // Read errors throw here; Minecraft logs them and falls back to a fresh instance
                // from create.
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, SavedData> e : cache.entrySet()) e.getValue().save(dataFolder.resolve(e.getKey() + ".dat"));
    }
}
