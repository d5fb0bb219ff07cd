// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public interface ClientGamePacketListener {
    void handleAddEntity(Entity entity);
}
