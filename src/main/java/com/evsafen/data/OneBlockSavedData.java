/*
 * Holds a single game-progress record. The record includes the current stage, two break counters,
 * the position of the central block, and one flag per one-shot stage event. get returns the stored
 * record, using load when one exists and the no-argument constructor when none does. The m_7176_
 * override writes back the same keys that load reads. Every mutator calls m_77762_ after changing
 * state, so changes should go through these methods rather than through the fields.
 */
package com.evsafen.data;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class OneBlockSavedData extends SavedData {
    /**
     * Key the record is stored under in the data storage. If it changes, existing worlds stop
     * finding their saved record and start from a fresh one.
     */
    private static final String DATA_NAME = "evsafen_data";

    /**
     * Stages start at 1. load raises anything lower back to 1, so a tag without this key, whose
     * value reads as 0, also yields stage 1.
     */
    private int currentStage = 1;
    /**
     * Counts breaks since the per-stage count was last set. totalBrokenBlocks keeps counting
     * across stages, and only incrementBroken raises both counters together.
     */
    private int brokenInCurrentStage = 0;
    private int totalBrokenBlocks = 0;
    /**
     * Default central block position. load also uses it when the tag has no oneBlockPos entry.
     */
    private BlockPos oneBlockPos = new BlockPos(0, 64, 0);

    // One-time event trigger flags
    private boolean airdropStage2Triggered = false;
    private boolean traderStage3Triggered = false;
    private boolean airdropStage5Triggered = false;
    private boolean zombiePartyStage5Triggered = false;
    private boolean traderStage6Triggered = false;
    private boolean airdropStage8Triggered = false;
    private boolean monsterPartyStage8Triggered = false;
    private boolean airdropStage9Triggered = false;
    private boolean wardenStage9Triggered = false;
    private boolean airdropStage10Triggered = false;
    private boolean endPortalSpawned = false;

    /**
     * Rebuilds the record from a saved tag. Integers and flags missing from the tag come back as 0
     * and false, so an absent flag loads as an event not yet triggered. Only currentStage is
     * range-checked.
     */
    public static OneBlockSavedData load(CompoundTag tag) {
        OneBlockSavedData data = new OneBlockSavedData();
        data.currentStage = tag.m_128451_("currentStage");
        // Example: a stored 0 or -3 becomes 1. brokenInCurrentStage and totalBrokenBlocks get no
        // such check.
        if (data.currentStage < 1) data.currentStage = 1;
        data.brokenInCurrentStage = tag.m_128451_("brokenInCurrentStage");
        data.totalBrokenBlocks = tag.m_128451_("totalBrokenBlocks");
        // The position is stored as a nested compound, so its key is checked first and the default
        // (0, 64, 0) is used when it is absent.
        if (tag.m_128441_("oneBlockPos")) {
            data.oneBlockPos = NbtUtils.m_129239_(tag.m_128469_("oneBlockPos"));
        } else {
            data.oneBlockPos = new BlockPos(0, 64, 0);
        }

        data.airdropStage2Triggered = tag.m_128471_("airdropStage2Triggered");
        data.traderStage3Triggered = tag.m_128471_("traderStage3Triggered");
        data.airdropStage5Triggered = tag.m_128471_("airdropStage5Triggered");
        data.zombiePartyStage5Triggered = tag.m_128471_("zombiePartyStage5Triggered");
        data.traderStage6Triggered = tag.m_128471_("traderStage6Triggered");
        data.airdropStage8Triggered = tag.m_128471_("airdropStage8Triggered");
        data.monsterPartyStage8Triggered = tag.m_128471_("monsterPartyStage8Triggered");
        data.airdropStage9Triggered = tag.m_128471_("airdropStage9Triggered");
        data.wardenStage9Triggered = tag.m_128471_("wardenStage9Triggered");
        data.airdropStage10Triggered = tag.m_128471_("airdropStage10Triggered");
        data.endPortalSpawned = tag.m_128471_("endPortalSpawned");

        return data;
    }

    /**
     * Writes each field under the same key that load reads. Renaming a key in only one of the two
     * methods makes that value fall back to its default on the next load.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("currentStage", currentStage);
        tag.m_128405_("brokenInCurrentStage", brokenInCurrentStage);
        tag.m_128405_("totalBrokenBlocks", totalBrokenBlocks);
        tag.m_128365_("oneBlockPos", NbtUtils.m_129224_(oneBlockPos));
        
        tag.m_128379_("airdropStage2Triggered", airdropStage2Triggered);
        tag.m_128379_("traderStage3Triggered", traderStage3Triggered);
        tag.m_128379_("airdropStage5Triggered", airdropStage5Triggered);
        tag.m_128379_("zombiePartyStage5Triggered", zombiePartyStage5Triggered);
        tag.m_128379_("traderStage6Triggered", traderStage6Triggered);
        tag.m_128379_("airdropStage8Triggered", airdropStage8Triggered);
        tag.m_128379_("monsterPartyStage8Triggered", monsterPartyStage8Triggered);
        tag.m_128379_("airdropStage9Triggered", airdropStage9Triggered);
        tag.m_128379_("wardenStage9Triggered", wardenStage9Triggered);
        tag.m_128379_("airdropStage10Triggered", airdropStage10Triggered);
        tag.m_128379_("endPortalSpawned", endPortalSpawned);

        return tag;
    }

    /**
     * Storage is reached through level.m_7654_().m_129783_().m_8895_() rather than from the given
     * level alone. m_164861_ receives load for an existing record and the constructor for a
     * first-time record, both under DATA_NAME.
     */
    public static OneBlockSavedData get(ServerLevel level) {
        DimensionDataStorage storage = level.m_7654_().m_129783_().m_8895_();
        return storage.m_164861_(OneBlockSavedData::load, OneBlockSavedData::new, DATA_NAME);
    }

    public int getCurrentStage() { return currentStage; }
    /**
     * Stores any value as given, with no lower bound; only load enforces the minimum of 1.
     */
    public void setCurrentStage(int stage) { this.currentStage = stage; this.m_77762_(); }

    public int getBrokenInCurrentStage() { return brokenInCurrentStage; }
    /**
     * Changes only the per-stage count. totalBrokenBlocks is untouched, so zeroing this on a stage
     * change keeps the overall total.
     */
    public void setBrokenInCurrentStage(int count) { this.brokenInCurrentStage = count; this.m_77762_(); }
    /**
     * One break raises both counters, for example 4 and 120 become 5 and 121, followed by a single
     * m_77762_ call for both.
     */
    public void incrementBroken() { 
        this.brokenInCurrentStage++; 
        this.totalBrokenBlocks++;
        this.m_77762_(); 
    }
    public int getTotalBrokenBlocks() { return totalBrokenBlocks; }

    public BlockPos getOneBlockPos() { return oneBlockPos; }
    public void setOneBlockPos(BlockPos pos) { this.oneBlockPos = pos; this.m_77762_(); }

    /**
     * Each flag pair from here down follows one pattern: the getter reports the flag, and the
     * setter stores it and calls m_77762_. None of them checks the flag against the current stage.
     */
    public boolean isAirdropStage2Triggered() { return airdropStage2Triggered; }
    public void setAirdropStage2Triggered(boolean val) { this.airdropStage2Triggered = val; this.m_77762_(); }

    public boolean isTraderStage3Triggered() { return traderStage3Triggered; }
    public void setTraderStage3Triggered(boolean val) { this.traderStage3Triggered = val; this.m_77762_(); }

    public boolean isAirdropStage5Triggered() { return airdropStage5Triggered; }
    public void setAirdropStage5Triggered(boolean val) { this.airdropStage5Triggered = val; this.m_77762_(); }

    public boolean isZombiePartyStage5Triggered() { return zombiePartyStage5Triggered; }
    public void setZombiePartyStage5Triggered(boolean val) { this.zombiePartyStage5Triggered = val; this.m_77762_(); }

    public boolean isTraderStage6Triggered() { return traderStage6Triggered; }
    public void setTraderStage6Triggered(boolean val) { this.traderStage6Triggered = val; this.m_77762_(); }

    public boolean isAirdropStage8Triggered() { return airdropStage8Triggered; }
    public void setAirdropStage8Triggered(boolean val) { this.airdropStage8Triggered = val; this.m_77762_(); }

    public boolean isMonsterPartyStage8Triggered() { return monsterPartyStage8Triggered; }
    public void setMonsterPartyStage8Triggered(boolean val) { this.monsterPartyStage8Triggered = val; this.m_77762_(); }

    public boolean isAirdropStage9Triggered() { return airdropStage9Triggered; }
    public void setAirdropStage9Triggered(boolean val) { this.airdropStage9Triggered = val; this.m_77762_(); }

    public boolean isWardenStage9Triggered() { return wardenStage9Triggered; }
    public void setWardenStage9Triggered(boolean val) { this.wardenStage9Triggered = val; this.m_77762_(); }

    public boolean isAirdropStage10Triggered() { return airdropStage10Triggered; }
    public void setAirdropStage10Triggered(boolean val) { this.airdropStage10Triggered = val; this.m_77762_(); }

    public boolean isEndPortalSpawned() { return endPortalSpawned; }
    public void setEndPortalSpawned(boolean val) { this.endPortalSpawned = val; this.m_77762_(); }

    /**
     * Returns the stage, both counters and every event flag to their starting values with one
     * m_77762_ call. oneBlockPos is left as it is, so the central block location survives a reset.
     */
    public void resetProgress() {
        this.currentStage = 1;
        this.brokenInCurrentStage = 0;
        this.totalBrokenBlocks = 0;
        this.airdropStage2Triggered = false;
        this.traderStage3Triggered = false;
        this.airdropStage5Triggered = false;
        this.zombiePartyStage5Triggered = false;
        this.traderStage6Triggered = false;
        this.airdropStage8Triggered = false;
        this.monsterPartyStage8Triggered = false;
        this.airdropStage9Triggered = false;
        this.wardenStage9Triggered = false;
        this.airdropStage10Triggered = false;
        this.endPortalSpawned = false;
        this.m_77762_();
    }
}
