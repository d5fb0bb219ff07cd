/*
 * Shared fixture for the mod tests. A static block loads the mod once per JVM on the client side.
 * Each test then gets a fresh server in its own temporary directory, with the op player "Oyuncu"
 * at level 4, and standard output is captured so tests can read chat, sound and render lines. The
 * helpers wrap running commands, ticking, the saved data, looking up blocks and filtering
 * entities.
 */
package com.evsafen;

import com.evsafen.data.OneBlockSavedData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

/** The mod loaded once per run, as a client loads it; each test gets a new world with one op player. */
abstract class ModTestBase {
    static {
        // A loading failure becomes ExceptionInInitializerError, so the class fails to initialise.
        // Every test then errors instead of running without the mod.
        try {
            ModLoader.loadMod(EvsaFen.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @TempDir
    Path dir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Holds the real System.out, taken when the instance is built, so stopWorld can put it back.
     */
    private final PrintStream console = System.out;

    @BeforeEach
    void startWorld() throws Exception {
        // Output is redirected before the server starts, so startup and login messages are
        // captured as well.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new MinecraftServer(dir.resolve("world"));
        server.start();
        level = server.m_129783_();
        player = server.login("Oyuncu", 4);
    }

    @AfterEach
    void stopWorld() throws Exception {
        server.stop();
        System.setOut(console);
    }

    /** Everything printed since the last call: chat, sounds, renders. */
    String output() {
        // Reading empties the buffer. Tests call this once just to discard text before the step
        // they check.
        String text = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return text;
    }

    void run(String command) { server.runCommand(new CommandSourceStack(level, player, 4), command); }

    void ticks(int n) { for (int i = 0; i < n; i++) server.tick(); }

    OneBlockSavedData data() { return OneBlockSavedData.get(level); }

    String block(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).toString(); }

    <T extends Entity> List<T> entities(Class<T> type) {
        // isInstance also matches subclasses, and the list keeps the level's entity order.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
