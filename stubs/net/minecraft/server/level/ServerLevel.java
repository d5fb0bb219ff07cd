// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> fallChecks = new LinkedHashSet<>();
    private BlockPos spawnPos = new BlockPos(0, 64, 0);

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        super(Level.f_46428_);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public List<ServerPlayer> m_6907_() { return players; }

    public List<Entity> getEntities() { return entities; }

    public void m_8733_(BlockPos pos, float angle) { this.spawnPos = pos; }

    public BlockPos getSharedSpawnPos() { return spawnPos; }

    /** Cancelling the join event keeps the entity out. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        super.m_7731_(pos, state, flags);
        fallChecks.add(pos);
        fallChecks.add(pos.m_7494_());
        return true;
    }

    /**
     * Spawns nothing and returns count itself, where the game returns how many players the
     * particles were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        return count;
    }

    @Override
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(String.format(Locale.ROOT, "[sound] %s (%s) at %.1f %.1f %.1f", sound, source, x, y, z));
    }

    /** One server tick of the world: gravity blocks over air start to fall, then every entity ticks. */
    public void tick() {
        List<BlockPos> checks = new ArrayList<>(fallChecks);
        fallChecks.clear();
        for (BlockPos pos : checks) {
            BlockState state = m_8055_(pos);
            // Falling is checked on the next level tick after a placement at or below the block;
            // the game schedules a block tick two ticks after placement instead.
            if (state.m_60734_().falls() && m_8055_(pos.m_7495_()).m_60795_()) {
                super.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
                fallChecks.add(pos.m_7494_());
                m_7967_(new FallingBlockEntity(this, pos, state));
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(e -> !e.m_6084_());
    }
}
