// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected final BlockState blockState;

    /**
     * Takes no BlockEntityType, unlike Minecraft's constructor.
     */
    public BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
        this.blockState = state;
    }
}
