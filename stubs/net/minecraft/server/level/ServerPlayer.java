// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    private final int permissionLevel;
    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level, name);
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public int getPermissionLevel() { return permissionLevel; }

    public BlockPos getRespawnPosition() { return respawnPosition; }

    /**
     * The level argument is ignored, so the player only moves within its current level; the game
     * switches levels when they differ.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /**
     * Only the position is kept; the game also stores the dimension, angle and forced flag.
     */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        this.respawnPosition = pos;
    }

    @Override
    public void m_213846_(Component message) { System.out.println("[chat -> " + getName() + "] " + message.getString()); }

    /** Breaks a block as survival mining does: the break event first, then drops and tool wear. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = m_284548_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) return false;
        ItemStack tool = m_21205_();
        for (ItemStack drop : Block.m_49874_(state, level, pos, level.m_7702_(pos), this, tool)) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (tool.m_41763_()) tool.m_41622_(1, this, p -> p.m_21190_(p.m_7655_()));
        return true;
    }
}
