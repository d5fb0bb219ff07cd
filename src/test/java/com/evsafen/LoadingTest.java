/*
 * Checks what loading the mod and opening a world set up. That covers the registered sounds and
 * crate entity type, the starting island of bedrock under grass at the origin with spawn above it,
 * and the island being rebuilt when a level loads. It also covers what login does for a player in
 * the void or standing elsewhere, boss bar membership on login and logout, and saved progress
 * surviving a restart. The restart tests start a second server on the same world directory so it
 * reads what the first one saved.
 */
package com.evsafen;

import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.entity.ModEntities;
import com.evsafen.handler.OneBlockHandler;
import com.evsafen.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadingTest extends ModTestBase {

    @Test
    void modLoadFillsTheRegistries() {
        // These registry names are the ones other tests look for in the printed sound lines.
        assertEquals("evsafen:airdrop_plane", ModSounds.AIRDROP_PLANE.get().toString());
        assertEquals("evsafen:airdrop_land", ModSounds.AIRDROP_LAND.get().toString());
        assertInstanceOf(AirdropCrateEntity.class, ModEntities.AIRDROP_CRATE.get().m_20615_(level));
    }

    @Test
    void newWorldIsTheIslandAtTheOrigin() {
        assertEquals("minecraft:bedrock", block(0, 63, 0));
        assertEquals("minecraft:grass_block", block(0, 64, 0));
        assertEquals(new BlockPos(0, 65, 0), level.getSharedSpawnPos());
    }

    @Test
    void levelLoadReseedsTheIslandAndSpawn() throws Exception {
        // The bedrock under the island is replaced before the restart. The checks then show the
        // second server putting bedrock, grass and the spawn back.
        level.m_7731_(new BlockPos(0, 63, 0), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_(), 3);
        level.m_8733_(new BlockPos(9, 9, 9), 0);
        server.stop();
        MinecraftServer again = new MinecraftServer(dir.resolve("world"));
        again.start();
        assertEquals("minecraft:bedrock", again.m_129783_().m_8055_(new BlockPos(0, 63, 0)).toString());
        assertEquals("minecraft:grass_block", again.m_129783_().m_8055_(new BlockPos(0, 64, 0)).toString());
        assertEquals(new BlockPos(0, 65, 0), again.m_129783_().getSharedSpawnPos());
    }

    @Test
    void loginSeedsTheSavedPositionAndLiftsAPlayerFromTheVoid() {
        // With the saved position at (5, 69, 5) and the player at y -5, relogging places bedrock
        // at y 68 and grass at y 69. The player is moved to y 70 at x 5.5, with a respawn point of
        // (5, 70, 5).
        data().setOneBlockPos(new BlockPos(5, 69, 5));
        player.m_6034_(2, -5, 2);
        output();
        server.logout(player);
        server.login(player);
        assertEquals("minecraft:bedrock", block(5, 68, 5));
        assertEquals("minecraft:grass_block", block(5, 69, 5));
        assertEquals(70.0, player.m_20186_());
        assertEquals(5.5, player.m_20185_());
        assertEquals(new BlockPos(5, 70, 5), player.getRespawnPosition());
        assertTrue(OneBlockHandler.getBossBar().toString().contains("Oyuncu"));
        assertTrue(output().contains("Dünyasına Hoş Geldin"));
    }

    @Test
    void loginLeavesAPlayerStandingElsewhere() {
        // A player standing at y 70 away from the island keeps x 3.0 and gets no respawn point.
        player.m_6034_(3, 70, 3);
        server.logout(player);
        server.login(player);
        assertEquals(3.0, player.m_20185_());
        assertEquals(null, player.getRespawnPosition());
    }

    @Test
    void logoutLeavesTheBossBar() {
        server.logout(player);
        assertFalse(OneBlockHandler.getBossBar().toString().contains("Oyuncu"));
    }

    @Test
    void progressSurvivesARestart() throws Exception {
        // Only the stage 5 airdrop flag is set, so the stage 2 flag is expected to come back
        // false.
        data().setCurrentStage(4);
        data().incrementBroken();
        data().setAirdropStage5Triggered(true);
        data().setOneBlockPos(new BlockPos(7, 50, -3));
        server.stop();
        MinecraftServer again = new MinecraftServer(dir.resolve("world"));
        again.start();
        var loaded = com.evsafen.data.OneBlockSavedData.get(again.m_129783_());
        assertEquals(4, loaded.getCurrentStage());
        assertEquals(1, loaded.getBrokenInCurrentStage());
        assertEquals(1, loaded.getTotalBrokenBlocks());
        assertTrue(loaded.isAirdropStage5Triggered());
        assertFalse(loaded.isAirdropStage2Triggered());
        assertEquals(new BlockPos(7, 50, -3), loaded.getOneBlockPos());
    }
}
