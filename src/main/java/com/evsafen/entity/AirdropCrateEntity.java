/*
 * A falling supply crate whose integer type lives in synced entity data and whose lifetime counter
 * paces effects and a landing delay. When m_5776_ is true, each tick only draws particles.
 * Otherwise the crate sinks 0.2 blocks per tick and plays a periodic sound. Once it meets ground
 * after its first five ticks, handleLanding places a payload and removes the entity. Types 10 and
 * up release an animal, lower types place a chest filled by SpecialEventsHandler, and both paths
 * message every player in the level.
 */
package com.evsafen.entity;

import com.evsafen.event.SpecialEventsHandler;
import com.evsafen.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class AirdropCrateEntity extends Entity {
    /**
     * Synced crate type. m_8097_ sets it to 1, so a crate created without a type behaves as type
     * 1, the stage 2 chest.
     */
    private static final EntityDataAccessor<Integer> CRATE_TYPE =
            SynchedEntityData.m_135353_(AirdropCrateEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Ticks since creation, saved with the entity. It gates landing (it must exceed 5) and sets
     * the rhythm of particles and the falling sound.
     */
    private int lifetime = 0;

    public AirdropCrateEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
    }

    /**
     * Position constructor that takes its type from ModEntities.AIRDROP_CRATE, so that registry
     * entry must already be registered before this is called.
     */
    public AirdropCrateEntity(Level level, double x, double y, double z, int crateType) {
        this(ModEntities.AIRDROP_CRATE.get(), level);
        this.m_6034_(x, y, z);
        this.setCrateType(crateType);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(CRATE_TYPE, 1);
    }

    public int getCrateType() {
        return this.f_19804_.m_135370_(CRATE_TYPE);
    }

    public void setCrateType(int type) {
        this.f_19804_.m_135381_(CRATE_TYPE, type);
    }

    /**
     * lifetime is raised before any check, so on the first tick every test sees 1.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        lifetime++;

        // This branch only spawns particles and then returns. Motion, the landing check and
        // removal happen only in the code after it.
        if (m_9236_().m_5776_()) {
            double px = m_20185_();
            double py = m_20186_();
            double pz = m_20189_();

            // Particles above the crate every tick
            m_9236_().m_7106_(ParticleTypes.f_123777_,
                    px + (f_19796_.m_188500_() - 0.5) * 0.4, py + 1.8, pz + (f_19796_.m_188500_() - 0.5) * 0.4,
                    0, 0.05, 0);

            // Trail below the crate every second tick
            if (lifetime % 2 == 0) {
                // Runs on lifetimes 2, 4, 6 and so on. The block below runs on 3, 6, 9, so a tick
                // like 6 spawns all three particle kinds.
                m_9236_().m_7106_(ParticleTypes.f_123810_,
                        px + (f_19796_.m_188500_() - 0.5) * 0.6, py + 0.5, pz + (f_19796_.m_188500_() - 0.5) * 0.6,
                        0, -0.05, 0);
            }

            // Extra particle every third tick
            if (lifetime % 3 == 0) {
                m_9236_().m_7106_(ParticleTypes.f_123744_,
                        px, py + 1.2, pz,
                        (f_19796_.m_188500_() - 0.5) * 0.1, 0.02, (f_19796_.m_188500_() - 0.5) * 0.1);
            }
            return;
        }

        // Server falling gravity (slow parachute-like descent)
        Vec3 motion = new Vec3(0, -0.2, 0);
        // The velocity is replaced rather than added to each tick, so the fall speed stays at 0.2
        // blocks per tick. Example: from y 100 the crate reaches the y <= 65 threshold after about
        // 175 ticks.
        m_20256_(motion);
        m_6478_(MoverType.SELF, motion);

        // Periodic sound every 35 ticks while falling
        if (lifetime % 35 == 0) {
            // Because lifetime is already raised, the first sound plays at tick 35, then at 70,
            // 105 and so on.
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11928_, SoundSource.WEATHER, 0.6f, 0.6f);
        }

        // Impact collision check
        BlockPos currentPos = m_20183_();
        BlockPos belowPos = currentPos.m_7495_();

        // Any of four conditions counts as ground. These are the two entity flags, a non-air block
        // directly below that passes m_280296_, or a height of 65 or lower whatever the blocks.
        // The last means a crate over empty space still lands at y 65.
        boolean hitGround = m_20096_() || f_19863_ ||
                (!m_9236_().m_8055_(belowPos).m_60795_() && m_9236_().m_8055_(belowPos).m_280296_()) ||
                m_20186_() <= 65.0;

        // lifetime > 5 blocks landing during the first five ticks. For example, a crate spawned at
        // y 64 lands on tick 6.
        if (hitGround && lifetime > 5) {
            handleLanding(currentPos);
        }

        // Discard if it falls below the world
        if (m_20186_() < 0) {
            m_146870_();
        }
    }

    /**
     * Ends with m_146870_, so each crate delivers at most one payload. Outside a ServerLevel, the
     * crate is removed with no payload.
     */
    private void handleLanding(BlockPos pos) {
        if (!(m_9236_() instanceof ServerLevel serverLevel)) {
            m_146870_();
            return;
        }

        BlockPos targetPos = pos;
        // If the landing block passes m_280296_, the payload goes into the block above it instead.
        if (serverLevel.m_8055_(targetPos).m_280296_()) {
            targetPos = targetPos.m_7494_();
        }

        // Place a support block under the landing spot if it is air
        BlockPos floorPos = targetPos.m_7495_();
        // Fills an air gap under the target with Blocks.f_50069_, using flag 3, so the chest or
        // animal has a floor.
        if (serverLevel.m_8055_(floorPos).m_60795_()) {
            serverLevel.m_7731_(floorPos, Blocks.f_50069_.m_49966_(), 3);
        }

        int type = getCrateType();

        // Every type of 10 or above takes the animal path, even without a matching case. So type
        // 14 spawns no animal but still produces particles, sound and a message. Types below 10
        // always get a chest, which stays empty unless the type is 1 to 5.
        if (type >= 10) {
            // Canlı hayvan yardımı (Animal Airdrop)
            spawnAnimalPayload(serverLevel, targetPos, type);
        } else {
            // Ganimet kutusu (Chest Loot)
            spawnChestPayload(serverLevel, targetPos, type);
        }

        m_146870_();
    }

    /**
     * The animal is placed at the block centre (x and z plus 0.5) at the target's floor height.
     * Each case creates the entity, skips it if creation returns null, places it with zero
     * rotation, adds it to the level and plays that animal's sound.
     */
    private void spawnAnimalPayload(ServerLevel serverLevel, BlockPos targetPos, int type) {
        double spawnX = targetPos.m_123341_() + 0.5;
        double spawnY = targetPos.m_123342_();
        double spawnZ = targetPos.m_123343_() + 0.5;

        switch (type) {
            case 10 -> { // Hayvan Yardımı: Tavuk
                Chicken chicken = EntityType.f_20555_.m_20615_(serverLevel);
                if (chicken != null) {
                    chicken.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);
                    serverLevel.m_7967_(chicken);
                    serverLevel.m_5594_(null, targetPos, SoundEvents.f_11750_, SoundSource.NEUTRAL, 1.5f, 1f);
                }
            }
            case 11 -> { // Hayvan Yardımı: Koyun
                Sheep sheep = EntityType.f_20520_.m_20615_(serverLevel);
                if (sheep != null) {
                    sheep.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);
                    serverLevel.m_7967_(sheep);
                    serverLevel.m_5594_(null, targetPos, SoundEvents.f_12341_, SoundSource.NEUTRAL, 1.5f, 1f);
                }
            }
            case 12 -> { // Hayvan Yardımı: Domuz
                Pig pig = EntityType.f_20510_.m_20615_(serverLevel);
                if (pig != null) {
                    pig.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);
                    serverLevel.m_7967_(pig);
                    serverLevel.m_5594_(null, targetPos, SoundEvents.f_12233_, SoundSource.NEUTRAL, 1.5f, 1f);
                }
            }
            case 13 -> { // Hayvan Yardımı: İnek
                Cow cow = EntityType.f_20557_.m_20615_(serverLevel);
                if (cow != null) {
                    cow.m_7678_(spawnX, spawnY, spawnZ, 0f, 0f);
                    serverLevel.m_7967_(cow);
                    serverLevel.m_5594_(null, targetPos, SoundEvents.f_11830_, SoundSource.NEUTRAL, 1.5f, 1f);
                }
            }
            default -> {
            }
        }

        // Landing particles around the spawned animal
        for (int i = 0; i < 20; i++) {
            // 20 rounds with two calls of count 1 each, giving 40 particles around the spawn
            // point.
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    spawnX, spawnY + 0.5, spawnZ,
                    1, (f_19796_.m_188500_() - 0.5) * 0.6, 0.4, (f_19796_.m_188500_() - 0.5) * 0.6, 0.05);
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                    spawnX, spawnY + 0.2, spawnZ,
                    1, (f_19796_.m_188500_() - 0.5) * 0.3, 0.1, (f_19796_.m_188500_() - 0.5) * 0.3, 0.05);
        }

        serverLevel.m_5594_(null, targetPos, ModSounds.AIRDROP_LAND.get(), SoundSource.BLOCKS, 1.5f, 1.2f);

        // The message goes to every player in this level, not only to those near the landing.
        for (ServerPlayer player : serverLevel.m_6907_()) {
            player.m_213846_(Component.m_237113_("§a§l[Teslimat] §fHayvanın paraşütle adana güvenle indi!"));
        }
    }

    /**
     * Sets a chest at targetPos with flag 3, replacing whatever was there. It is filled only if
     * the block entity there is a ChestBlockEntity. Types 1 to 5 choose the stage 2, 5, 8, 9 and
     * 10 contents.
     */
    private void spawnChestPayload(ServerLevel serverLevel, BlockPos targetPos, int type) {
        // Place Chest block
        serverLevel.m_7731_(targetPos, Blocks.f_50087_.m_49966_(), 3);
        BlockEntity be = serverLevel.m_7702_(targetPos);
        if (be instanceof ChestBlockEntity chest) {
            if (type == 1) {
                SpecialEventsHandler.fillStage2Crate(chest);
            } else if (type == 2) {
                SpecialEventsHandler.fillStage5Crate(chest);
            } else if (type == 3) {
                SpecialEventsHandler.fillStage8Crate(chest);
            } else if (type == 4) {
                SpecialEventsHandler.fillStage9Crate(chest);
            } else if (type == 5) {
                SpecialEventsHandler.fillStage10Crate(chest);
            }
        }

        // Two landing sounds on impact
        serverLevel.m_5594_(null, targetPos, ModSounds.AIRDROP_LAND.get(), SoundSource.BLOCKS, 2.0f, 1.0f);
        serverLevel.m_5594_(null, targetPos, SoundEvents.f_11934_, SoundSource.BLOCKS, 1.5f, 1.0f);
        
        // Impact particles
        for (int i = 0; i < 25; i++) {
            // 25 rounds with two calls each give 50 impact particles centred on the chest block.
            serverLevel.m_8767_(ParticleTypes.f_123815_,
                    targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5,
                    1, (f_19796_.m_188500_() - 0.5) * 0.5, 0.3, (f_19796_.m_188500_() - 0.5) * 0.5, 0.1);

            serverLevel.m_8767_(ParticleTypes.f_123777_,
                    targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5,
                    1, 0, 0.2, 0, 0.05);
        }

        // Notify all players in the level
        for (ServerPlayer player : serverLevel.m_6907_()) {
            player.m_213846_(Component.m_237113_("§6§l[Hava Yardımı] §aYardım sandığı adaya iniş yaptı! Hemen açıp ganimeti topla!"));
        }
    }

    /**
     * Each key is read only if present, so a tag without it keeps the defaults: crate type 1 from
     * m_8097_ and lifetime 0.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("crateType")) {
            setCrateType(tag.m_128451_("crateType"));
        }
        if (tag.m_128441_("lifetime")) {
            lifetime = tag.m_128451_("lifetime");
        }
    }

    /**
     * Saving lifetime lets a reloaded crate keep its sound rhythm and not restart its five-tick
     * landing delay.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("crateType", getCrateType());
        tag.m_128405_("lifetime", lifetime);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
