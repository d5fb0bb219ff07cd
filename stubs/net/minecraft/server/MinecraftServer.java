// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The server of one world folder, with the overworld alone. */
public class MinecraftServer {
    private final Path worldDir;
    private final ServerLevel overworld;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.overworld = new ServerLevel(this, worldDir.resolve("data"));
    }

    public ServerLevel m_129783_() { return overworld; }

    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

    /** Registers commands and loads the world; a folder without level.dat is a new world. */
    public void start() throws IOException {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Path levelDat = worldDir.resolve("level.dat");
        boolean created = !Files.exists(levelDat);
        if (!created) overworld.m_8733_(NbtUtils.m_129239_(CompoundTag.readCompressed(levelDat).m_128469_("Spawn")), 0);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(overworld));
        // If the event is not cancelled, the spawn is fixed at 0, 64, 0, whereas the game searches
        // the generated terrain for a spawn point.
        if (created && !MinecraftForge.EVENT_BUS.post(new LevelEvent.CreateSpawnPosition(overworld))) {
            overworld.m_8733_(new BlockPos(0, 64, 0), 0);
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerPlayer player : new ArrayList<>(overworld.m_6907_())) {
            // The start and end player tick events are posted back to back with no player update
            // between them; in the game they wrap the player's own tick.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Saves the world's data and spawn point. */
    public void stop() throws IOException {
        for (ServerPlayer player : new ArrayList<>(overworld.m_6907_())) logout(player);
        Files.createDirectories(worldDir.resolve("data"));
        overworld.m_8895_().save();
        CompoundTag level = new CompoundTag();
        level.m_128365_("Spawn", NbtUtils.m_129224_(overworld.getSharedSpawnPos()));
        level.writeCompressed(worldDir.resolve("level.dat"));
    }

    /** A player without saved data appears at the world spawn. */
    public ServerPlayer login(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(overworld, name, permissionLevel);
        BlockPos spawn = overworld.getSharedSpawnPos();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
        login(player);
        return player;
    }

    public void login(ServerPlayer player) {
        overworld.m_6907_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        overworld.m_6907_().remove(player);
    }

    /** Runs a command line without its slash; a syntax error goes back to the source. */
    public int runCommand(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
