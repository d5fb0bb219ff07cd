// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

/** Who runs a command: a player, or the server console when the player is null. */
public class CommandSourceStack {
    private final ServerLevel level;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerLevel level, ServerPlayer player, int permissionLevel) {
        this.level = level;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public ServerLevel m_81372_() { return level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * allowLogging is ignored here; in the game, true can also relay the message to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { send(message.get()); }

    /**
     * Adds a § code, where the game styles the component red.
     */
    public void sendFailure(Component message) { send(Component.m_237113_("§c" + message.getString())); }

    private void send(Component message) {
        if (player != null) player.m_213846_(message);
        else System.out.println("[Server] " + message.getString());
    }
}
