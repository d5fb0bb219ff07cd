/*
 * Plays the mod through the player breaking blocks and the server ticking. Breaking the OneBlock
 * pays its drop into the inventory, counts toward the stage and puts a new block in place. Stage
 * targets move the player on, and per-stage milestones spawn crates, traders and mobs once per
 * world. The tick handlers land crates, keep falling blocks off the OneBlock and lift a player out
 * of the void. Every test starts from ModTestBase's fresh world.
 */
package com.evsafen;

import com.evsafen.entity.AirdropCrateEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayTest extends ModTestBase {
    /**
     * The OneBlock position of a new world, as the loading tests check.
     */
    private static final BlockPos ONE_BLOCK = new BlockPos(0, 64, 0);

    @Test
    void breakingTheOneBlockPaysOutAndReplacesIt() {
        // With the pickaxe in slot 0, the break wears it to 1/250 and the drop lands in slot 1.
        // The drop goes straight into the inventory, so no item entity is left.
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42385_));
        output();
        player.destroyBlock(ONE_BLOCK);
        assertEquals("[0: 1 minecraft:iron_pickaxe (1/250 worn), 1: 1 minecraft:grass_block]", player.m_150109_().toString());
        assertEquals(1, data().getBrokenInCurrentStage());
        assertEquals(1, data().getTotalBrokenBlocks());
        assertTrue(Set.of("minecraft:grass_block", "minecraft:stone", "minecraft:oak_log", "minecraft:oak_leaves").contains(block(0, 64, 0)));
        assertTrue(output().contains(".place (BLOCKS) at 0.5 64.5 0.5"));
        assertTrue(com.evsafen.handler.OneBlockHandler.getBossBar().toString().startsWith("§6§l[Başlangıç Aşaması - 1. Aşama] §e1 §7/ §f150 Blok"));
        assertTrue(entities(ItemEntity.class).isEmpty());
    }

    @Test
    void aFullInventoryDropsBesideThePlayer() {
        // Filling all 36 slots with full stacks leaves no room, so the drop appears as an item
        // entity and the break still counts.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        player.destroyBlock(ONE_BLOCK);
        assertEquals("1 minecraft:grass_block", entities(ItemEntity.class).get(0).getItem().toString());
        assertEquals(1, data().getTotalBrokenBlocks());
    }

    @Test
    void otherBlocksBreakAsUsual() {
        // A stone away from the OneBlock breaks normally: its drop is an item entity and nothing
        // is counted.
        level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50069_.m_49966_(), 3);
        player.destroyBlock(new BlockPos(1, 64, 0));
        assertEquals("minecraft:air", block(1, 64, 0));
        assertEquals(1, entities(ItemEntity.class).size());
        assertEquals(0, data().getTotalBrokenBlocks());
    }

    @Test
    void reachingTheTargetAdvancesTheStage() {
        // 149 broken plus this break makes 150, stage 1's target, so the stage becomes 2 and its
        // count restarts at 0.
        data().setBrokenInCurrentStage(149);
        output();
        player.destroyBlock(ONE_BLOCK);
        assertEquals(2, data().getCurrentStage());
        assertEquals(0, data().getBrokenInCurrentStage());
        String out = output();
        assertTrue(out.contains("YENİ AŞAMAYA GEÇİLDİ") && out.contains("Temel Erzak Aşaması - 2. Aşama"));
        assertTrue(out.contains("minecraft:ui.toast.challenge_complete (PLAYERS)"));
    }

    @Test
    void stagesSixTenAndElevenBringTheirEvents() {
        // Stage 5 at 999 reaches 1000 and moves to stage 6, which brings the trader. Stage 9 at 99
        // reaches 100 and stage 10, which places the portal at (6, 64, 0). Stage 10 at 99 reaches
        // stage 11. The airdrop and warden flags are set beforehand so those milestones stay out
        // of the way.
        data().setCurrentStage(5);
        data().setBrokenInCurrentStage(999);
        data().setAirdropStage5Triggered(true);
        player.destroyBlock(ONE_BLOCK);
        assertEquals(1, entities(WanderingTrader.class).size());
        data().setCurrentStage(9);
        data().setBrokenInCurrentStage(99);
        data().setAirdropStage9Triggered(true);
        data().setWardenStage9Triggered(true);
        player.destroyBlock(ONE_BLOCK);
        assertEquals("minecraft:end_portal", block(6, 64, 0));
        data().setBrokenInCurrentStage(99);
        output();
        player.destroyBlock(ONE_BLOCK);
        assertEquals(11, data().getCurrentStage());
        assertTrue(output().contains("TÜM AŞAMALARI BİTİRDİN"));
        // At stage 11 even a count near a million moves nothing on, and the bar shows the total
        // instead.
        data().setBrokenInCurrentStage(999998);
        player.destroyBlock(ONE_BLOCK);
        assertEquals(11, data().getCurrentStage());
        assertTrue(com.evsafen.handler.OneBlockHandler.getBossBar().toString().contains("Sonsuzluk Aşaması - ∞] §e" + data().getTotalBrokenBlocks() + " §7Toplam Blok Kırıldı [YELLOW 1.0]"));
    }

    @Test
    void milestonesFireOncePerWorld() {
        // Each milestone sets the stage and count, then breaks twice. A count of exactly 1 after
        // the second break shows that the event did not repeat. Zombies are divided by 6 for the
        // party's six, the trader count has 1 taken off for the stage 3 trader still present, and
        // creepers are divided by 2. A failure names the break, for example "stage 2 at 100".
        record Milestone(int stage, int brokenBefore, Supplier<Integer> count) { }
        List<Milestone> milestones = List.of(
                new Milestone(2, 99, () -> crates(1)),
                new Milestone(3, 249, () -> entities(WanderingTrader.class).size()),
                new Milestone(5, 4, () -> crates(2)),
                new Milestone(5, 499, () -> entities(Zombie.class).size() / 6),
                new Milestone(6, 0, () -> entities(WanderingTrader.class).size() - 1),
                new Milestone(8, 4, () -> crates(3)),
                new Milestone(8, 499, () -> entities(Creeper.class).size() / 2),
                new Milestone(9, 1, () -> crates(4)),
                new Milestone(9, 49, () -> entities(Warden.class).size()),
                new Milestone(10, 49, () -> crates(5)));
        for (Milestone m : milestones) {
            data().setCurrentStage(m.stage());
            data().setBrokenInCurrentStage(m.brokenBefore());
            player.destroyBlock(ONE_BLOCK);
            player.destroyBlock(ONE_BLOCK);
            assertEquals(1, m.count().get(), "stage " + m.stage() + " at " + (m.brokenBefore() + 1));
        }
        assertTrue(data().isEndPortalSpawned());
    }

    private int crates(int type) {
        return (int) entities(AirdropCrateEntity.class).stream().filter(c -> c.getCrateType() == type).count();
    }

    @Test
    void theBarIsFullPastTheTarget() {
        // 300 broken against stage 1's target of 150 shows as a full green bar.
        data().setBrokenInCurrentStage(300);
        com.evsafen.handler.OneBlockHandler.updateBossBar(level);
        assertTrue(com.evsafen.handler.OneBlockHandler.getBossBar().toString().endsWith("[GREEN 1.0] players=[Oyuncu]"));
    }

    @Test
    void aCrateLandsOnlyAfterFiveTicksAndAboveASolidCell() {
        // The stones at y 64 and y 65 give the crate solid ground. Started at y 65.9, the crate is
        // still an entity after 5 ticks and lands on the 6th, leaving a chest at y 66 above the
        // stone.
        level.m_7731_(new BlockPos(40, 64, 0), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(new BlockPos(40, 65, 0), Blocks.f_50069_.m_49966_(), 3);
        level.m_7967_(new AirdropCrateEntity(level, 40.5, 65.9, 0.5, 1));
        ticks(5);
        assertEquals(1, crates(1));
        ticks(1);
        assertEquals(0, crates(1));
        assertEquals("minecraft:chest", block(40, 66, 0));
        assertEquals("minecraft:stone", block(40, 65, 0));
    }

    @Test
    void aFallingBlockAtTheOneBlockIsPutBack() {
        // With the block under the OneBlock cleared, the block placed at the OneBlock stays as
        // sand after a tick. The one placed at y 70 becomes the only falling entity, gravel.
        level.m_7731_(new BlockPos(0, 63, 0), Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(ONE_BLOCK, Blocks.f_49992_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 70, 0), Blocks.f_49994_.m_49966_(), 3);
        ticks(1);
        assertEquals("minecraft:sand", block(0, 64, 0));
        assertEquals(List.of("minecraft:gravel"), entities(FallingBlockEntity.class).stream().map(f -> f.m_31980_().toString()).toList());
    }

    @Test
    void aPlayerInTheVoidIsRescued() {
        // At y -15 the player is left where they are. At y -25 with f_19789_ set to 40, one tick
        // moves them to (0.5, 65.5), sets f_19789_ back to 0 and prints the rescue message.
        player.m_6034_(3, -15, 3);
        ticks(1);
        assertEquals(-15.0, player.m_20186_());
        player.m_6034_(3, -25, 3);
        player.f_19789_ = 40;
        ticks(1);
        assertEquals(65.5, player.m_20186_());
        assertEquals(0.5, player.m_20185_());
        assertEquals(0, player.f_19789_);
        assertTrue(output().contains("Kurtarıldın"));
    }
}
