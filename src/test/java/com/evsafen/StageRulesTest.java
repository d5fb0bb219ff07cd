/*
 * Checks stage rules without a world: how OneBlockStage picks a block by weight, how stage lookups
 * clamp, and what OneBlockSavedData loads from an empty tag. Weighted picks run against a scripted
 * RandomSource, so each expected block follows from a fixed roll.
 */
package com.evsafen;

import com.evsafen.data.OneBlockSavedData;
import com.evsafen.stage.OneBlockStage;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StageRulesTest {

    /** Always rolls the given value, and checks the bound asked for. */
    private static RandomSource rolling(int roll, int expectedBound) {
        // The int method asserts the bound it is handed, so every pick also checks the total
        // weight; the double method always returns 0.
        return new RandomSource() {
            @Override public int m_188503_(int bound) {
                assertEquals(expectedBound, bound);
                return roll;
            }

            @Override public double m_188500_() { return 0; }
        };
    }

    @Test
    void eachBlockOwnsASliceAsWideAsItsWeight() {
        OneBlockStage first = OneBlockStage.getStage(1);
        // Rolls at both edges of each slice: weights 35, 30, 25 and 10 give grass 0-34, stone
        // 35-64, log 65-89 and leaves 90-99 of bound 100.
        int[] rolls = {0, 34, 35, 64, 65, 89, 90, 99};
        String[] blocks = {"grass_block", "grass_block", "stone", "stone", "oak_log", "oak_log", "oak_leaves", "oak_leaves"};
        for (int i = 0; i < rolls.length; i++) {
            assertEquals("minecraft:" + blocks[i], first.getRandomBlock(rolling(rolls[i], 100)).toString());
        }
    }

    @Test
    void emptyOrWeightlessPoolsGiveGrassAndZeroWeightsNeverRoll() {
        // An expected bound of -1 fails any roll the pick makes, so an empty pool must return its
        // fallback without rolling.
        assertEquals(Blocks.f_50440_, new OneBlockStage(1, "x", 1, BossEvent.BossBarColor.RED, List.of()).getRandomBlock(rolling(0, -1)));
        OneBlockStage zero = new OneBlockStage(1, "x", 1, BossEvent.BossBarColor.RED, List.of(
                new OneBlockStage.WeightedBlock(Blocks.f_50069_, 0), new OneBlockStage.WeightedBlock(Blocks.f_49992_, 5)));
        // The zero-weight first block adds nothing to the bound of 5, so roll 0 already lands on
        // the second block.
        assertEquals(Blocks.f_49992_, zero.getRandomBlock(rolling(0, 5)));
        OneBlockStage none = new OneBlockStage(1, "x", 1, BossEvent.BossBarColor.RED, List.of(new OneBlockStage.WeightedBlock(Blocks.f_50069_, 0)));
        assertEquals(Blocks.f_50440_, none.getRandomBlock(rolling(0, -1)));
    }

    @Test
    void stageIdsMatchTheirPlaceAndLookupsClamp() {
        for (int id = 1; id <= 11; id++) assertEquals(id, OneBlockStage.getStage(id).getId());
        assertEquals(1, OneBlockStage.getStage(0).getId());
        assertEquals(11, OneBlockStage.getStage(12).getId());
        assertEquals(11, OneBlockStage.getMaxStages());
    }

    @Test
    void anEmptySaveLoadsAsAFreshRun() {
        OneBlockSavedData data = OneBlockSavedData.load(new CompoundTag());
        assertEquals(1, data.getCurrentStage());
        assertEquals(new BlockPos(0, 64, 0), data.getOneBlockPos());
    }
}
