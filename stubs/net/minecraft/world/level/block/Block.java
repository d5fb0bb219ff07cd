// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public class Block implements ItemLike {
    private final String id;
    private final BlockState defaultState = new BlockState(this);
    private final SoundType soundType;

    public Block(String id) {
        this.id = id;
        this.soundType = new SoundType(id.endsWith("_log") || id.equals("chest") || id.equals("barrel") ? "wood"
                : id.endsWith("_wool") ? "wool" : id.equals("sand") || id.equals("gravel") ? id
                : id.equals("grass_block") || id.endsWith("_leaves") || id.equals("hay_block") ? "grass" : "stone");
    }

    public BlockState m_49966_() { return defaultState; }

    public boolean isAir() { return id.equals("air"); }

    /** Whether it is a full solid block; air and the end portal are not. */
    public boolean isSolid() { return !isAir() && !id.equals("end_portal"); }

    /** Sand and gravel fall when nothing is under them. */
    public boolean falls() { return id.equals("sand") || id.equals("gravel"); }

    public SoundType getSoundType() { return soundType; }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }

    @Override
    public Item asItem() { return Item.of(id, 0); }

    /** A block drops one item of itself. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        return state.m_60795_() ? List.of() : List.of(new ItemStack(state.m_60734_()));
    }

    @Override
    public String toString() { return "minecraft:" + id; }
}
