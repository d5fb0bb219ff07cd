/*
 * Runs the /evsafen subcommands through the server's dispatcher and checks saved progress, spawned
 * entities, blocks and chat text. run sends a command as the op player, and console sends it from
 * a source with no player at level 4. Each test starts from ModTestBase's fresh world at stage 1
 * with the OneBlock at (0, 64, 0), unless it moves it.
 */
package com.evsafen;

import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.handler.OneBlockHandler;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.WanderingTrader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandTest extends ModTestBase {

    /**
     * The console source has no entity, so subcommands that need a player fail from here.
     */
    private void console(String command) { server.runCommand(new CommandSourceStack(level, null, 4), command); }

    @Test
    void infoShowsTheProgress() {
        data().setCurrentStage(3);
        data().incrementBroken();
        // Clears earlier output so the check sees only the info lines. The target of 500 shown
        // there is stage 3's.
        output();
        run("evsafen info");
        assertTrue(output().contains("§eAşama: §fOdun Aşaması (3)\n[chat -> Oyuncu] §eKırılan Blok: §f1 / 500\n"
                + "[chat -> Oyuncu] §eToplam Kırılan: §f1\n[chat -> Oyuncu] §eOneBlock Konumu: §f0, 64, 0"));
    }

    @Test
    void aNonOpGetsNoCommand() {
        output();
        // At permission level 0 the command does not exist for the source, so it is reported as
        // unknown and the stage stays 1.
        server.runCommand(new CommandSourceStack(level, player, 0), "evsafen setstage 5");
        assertEquals(1, data().getCurrentStage());
        assertTrue(output().contains("Unknown or incomplete command"));
    }

    @Test
    void setstageStartsTheStageFromZero() {
        // One break made before setstage: the count within the stage goes back to 0, but the total
        // of 1 is kept.
        data().incrementBroken();
        run("evsafen setstage 7");
        assertEquals(7, data().getCurrentStage());
        assertEquals(0, data().getBrokenInCurrentStage());
        assertEquals(1, data().getTotalBrokenBlocks());
        assertTrue(OneBlockHandler.getBossBar().toString().startsWith("§6§l[Nether Aşaması - 7. Aşama] §e0 §7/ §f700 Blok [RED 0.0]"));
        // Both values are rejected and the stage stays 7. For 12 the dispatcher's message gives 11
        // as the upper bound.
        run("evsafen setstage 0");
        run("evsafen setstage 12");
        assertEquals(7, data().getCurrentStage());
        assertTrue(output().contains("Integer must not be more than 11, found 12"));
    }

    @Test
    void airdropSendsACrateOfThatType() {
        run("evsafen airdrop 4");
        assertEquals(4, entities(AirdropCrateEntity.class).get(0).getCrateType());
        // Type 6 adds no crate, so there is still only the type 4 crate.
        run("evsafen airdrop 6");
        assertEquals(1, entities(AirdropCrateEntity.class).size());
    }

    @Test
    void tradersComeWithTheirOffers() {
        run("evsafen trader");
        run("evsafen trader6");
        assertEquals(2, entities(WanderingTrader.class).size());
        assertTrue(output().contains("Aşama 3 Tüccarı çağrıldı!"));
    }

    @Test
    void eventCommandsAppearAtTheOneBlock() {
        // With the OneBlock at (10, 64, 10) the warden stands at x 10.5, the portal centre is at x
        // 16, and the level holds 6 + 2 = 8 zombies and 2 creepers.
        data().setOneBlockPos(new BlockPos(10, 64, 10));
        run("evsafen warden");
        run("evsafen endportal");
        run("evsafen zombipartisi");
        run("evsafen monsterparty");
        assertEquals(10.5, entities(Warden.class).get(0).m_20185_());
        assertEquals("minecraft:end_portal", block(16, 64, 10));
        assertEquals(8, entities(Zombie.class).size());
        assertEquals(2, entities(Creeper.class).size());
    }

    @Test
    void animaldropNeedsAPlayer() {
        // Run from the console, no pig shows up even after 250 ticks. From the player, one pig
        // stands at y 65 after the same 250 ticks, which covers the 100-tick delay and the fall.
        console("evsafen animaldrop 12");
        ticks(250);
        assertTrue(entities(Pig.class).isEmpty());
        run("evsafen animaldrop 12");
        ticks(250);
        assertEquals(1, entities(Pig.class).size());
        assertEquals(65.0, entities(Pig.class).get(0).m_20186_());
    }

    @Test
    void setposTakesTheBlockUnderThePlayer() {
        // A player at (4.5, 80, -2.5) is on block (4, 80, -3), so the saved position is one block
        // lower at (4, 79, -3). The console attempt that follows is refused and leaves it there.
        player.m_6034_(4.5, 80, -2.5);
        run("evsafen setpos");
        assertEquals(new BlockPos(4, 79, -3), data().getOneBlockPos());
        console("evsafen setpos");
        assertEquals(new BlockPos(4, 79, -3), data().getOneBlockPos());
        assertTrue(output().contains("[Server] §cA player is required to run this command here"));
    }

    @Test
    void resetClearsProgressButKeepsThePosition() {
        // The stage, the counts and the warden flag are all set first, so the checks after reset
        // show each one cleared while the position is kept.
        data().setCurrentStage(9);
        data().incrementBroken();
        data().setWardenStage9Triggered(true);
        data().setOneBlockPos(new BlockPos(1, 2, 3));
        run("evsafen reset");
        assertEquals(1, data().getCurrentStage());
        assertEquals(0, data().getTotalBrokenBlocks());
        assertFalse(data().isWardenStage9Triggered());
        assertEquals(new BlockPos(1, 2, 3), data().getOneBlockPos());
        assertTrue(OneBlockHandler.getBossBar().toString().startsWith("§6§l[Başlangıç Aşaması - 1. Aşama] §e0"));
    }
}
