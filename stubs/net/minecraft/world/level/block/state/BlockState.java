// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
    private final Block block;

    /**
     * Carries no block properties, unlike Minecraft's states.
     */
    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }

    public boolean m_60795_() { return block.isAir(); }

    public boolean m_280296_() { return block.isSolid(); }

    public SoundType m_60827_() { return block.getSoundType(); }

    @Override
    public String toString() { return block.toString(); }
}
