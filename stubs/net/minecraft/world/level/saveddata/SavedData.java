// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

import java.io.IOException;
import java.nio.file.Path;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() { this.dirty = true; }

    /** Writes the data under "data" when it changed since the last save. */
    public void save(Path file) throws IOException {
        if (!dirty) return;
        CompoundTag root = new CompoundTag();
        root.m_128365_("data", m_7176_(new CompoundTag()));
        root.writeCompressed(file);
        dirty = false;
    }
}
