// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    public void m_8321_(boolean visible) { this.visible = visible; }

    /**
     * Only records the player; the game's boss event also sends the bar to that player.
     */
    public void m_6543_(ServerPlayer player) { players.add(player); }

    public void m_6539_(ServerPlayer player) { players.remove(player); }

    @Override
    public String toString() {
        return super.toString() + (visible ? "" : " (hidden)") + " players=" + players.stream().map(ServerPlayer::getName).toList();
    }
}
