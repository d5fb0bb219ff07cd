// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A block on its way down: one block a tick, set again on the first block below that is not air. */
public class FallingBlockEntity extends Entity {
    private final BlockState blockState;

    public FallingBlockEntity(Level level, BlockPos pos, BlockState state) {
        super(EntityType.f_20450_, level);
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        this.blockState = state;
    }

    public BlockState m_31980_() { return blockState; }

    @Override
    public void m_8119_() {
        BlockPos below = m_20183_().m_7495_();
        if (below.m_123342_() < -64) {
            m_146870_();
        } else if (m_9236_().m_8055_(below).m_60795_()) {
            m_6034_(m_20185_(), m_20186_() - 1, m_20189_());
        } else {
            m_9236_().m_7731_(m_20183_(), blockState, 3);
            m_146870_();
        }
    }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }

    @Override
    public String toString() { return super.toString() + " " + blockState; }
}
