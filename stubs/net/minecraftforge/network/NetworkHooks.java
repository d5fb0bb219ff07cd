// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    /** The packet that has a client create the entity. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return listener -> listener.handleAddEntity(entity);
    }
}
