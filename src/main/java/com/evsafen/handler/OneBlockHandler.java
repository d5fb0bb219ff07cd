/*
 * Runs a one-block skyblock loop on the server. A single block at a saved position sits on
 * bedrock, and each player break of it becomes drops handed to the player, a counter increment in
 * OneBlockSavedData, possible stage advancement and milestone events, and a new random block from
 * the current OneBlockStage. Level spawn creation, level load and player login all re-seed the
 * bedrock and starting grass and pin the spawn above the block. One static boss bar, shared by
 * every player, mirrors the saved progress and is refreshed after each break and login. Tick
 * handlers turn named delivery items into queued animal deliveries and pull players who fall below
 * y -20 back onto the block.
 */
package com.evsafen.handler;

import com.evsafen.EvsaFen;
import com.evsafen.data.OneBlockSavedData;
import com.evsafen.event.SpecialEventsHandler;
import com.evsafen.stage.OneBlockStage;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * All handlers are static and registered on the Forge bus through this annotation; the only state
 * they share is the boss bar field and the saved data they read per level.
 */
@Mod.EventBusSubscriber(modid = EvsaFen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OneBlockHandler {

    /**
     * Created lazily by getBossBar and kept afterwards; one instance serves every level and
     * player, so an updateBossBar call from any level overwrites what everyone sees.
     */
    private static ServerBossEvent bossBar;

    /**
     * Builds the bar on first use and returns the same instance afterwards; callers go through
     * this method rather than the field, so they never get null.
     */
    public static ServerBossEvent getBossBar() {
        if (bossBar == null) {
            bossBar = new ServerBossEvent(
                Component.m_237113_("§6EvsaFen"),
                BossEvent.BossBarColor.GREEN,
                BossEvent.BossBarOverlay.PROGRESS
            );
            bossBar.m_8321_(true);
        }
        return bossBar;
    }

    // Stage/hedef değiştiğinde veya savedata güncellendiğinde bar'ı yeniler
    public static void updateBossBar(ServerLevel level) {
        // Progress is read fresh from the level's saved data on each call, so the bar reflects
        // counters changed just before the call, which onBlockBreak relies on.
        OneBlockSavedData data = OneBlockSavedData.get(level);
        OneBlockStage stage = OneBlockStage.getStage(data.getCurrentStage());
        ServerBossEvent bar = getBossBar();

        int broken = data.getBrokenInCurrentStage();
        int target = stage.getTargetBlocks();

        // Stage 11 is the endless stage: it shows the running total instead of a per-stage target
        // and keeps the bar full in yellow.
        if (stage.getId() == 11) {
            bar.m_6456_(Component.m_237113_("§6§l[" + stage.getName() + " - ∞] §e" + data.getTotalBrokenBlocks() + " §7Toplam Blok Kırıldı"));
            bar.m_6451_(BossEvent.BossBarColor.YELLOW);
            bar.m_142711_(1.0f);
        } else {
            bar.m_6456_(Component.m_237113_("§6§l[" + stage.getName() + " - " + stage.getId() + ". Aşama] §e" + broken + " §7/ §f" + target + " Blok"));
            bar.m_6451_(stage.getBarColor());
            // Progress is broken divided by target, capped at 1; for example 50 of 200 gives 0.25,
            // and any overshoot still shows a full bar.
            bar.m_142711_(Math.min(1.0f, (float) broken / target));
        }
    }

    @SubscribeEvent
    public static void onCreateSpawnPosition(LevelEvent.CreateSpawnPosition event) {
        // Cancelling the event skips the vanilla spawn search, so the spawn point and the
        // bedrock-and-grass pair are set by hand in the origin column, only in the dimension
        // matching Level.f_46428_.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46472_() == Level.f_46428_) {
                // Tüm vanilla spawn algoritmasını iptal ediyoruz!
                event.setCanceled(true);

                // Dünyanın spawnını tam merkeze kilitliyoruz
                BlockPos spawnPos = new BlockPos(0, 65, 0);
                serverLevel.m_8733_(spawnPos, 0.0f);

                // Bedrock at y 63 holds the starting grass at y 64, the same column that
                // onLevelLoad and onFallingBlockSpawn use.
                serverLevel.m_7731_(new BlockPos(0, 63, 0), Blocks.f_50752_.m_49966_(), 3);
                serverLevel.m_7731_(new BlockPos(0, 64, 0), Blocks.f_50440_.m_49966_(), 3); // Aşama 1 Çimen Blok
            }
        }
    }

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46472_() == Level.f_46428_) {
                // Uses fixed coordinates like onCreateSpawnPosition, while the login, break and
                // tick handlers read the position from saved data.
                BlockPos oneBlockPos = new BlockPos(0, 64, 0);
                BlockPos bedrockPos = oneBlockPos.m_7495_();

                // Sadece blok ortamı yoksa veya içi boşsa tohumla
                if (serverLevel.m_8055_(bedrockPos).m_60734_() != Blocks.f_50752_) {
                    serverLevel.m_7731_(bedrockPos, Blocks.f_50752_.m_49966_(), 3);
                }
                // Grass is placed only when the spot is empty, so a stage block already there
                // survives a reload.
                if (serverLevel.m_8055_(oneBlockPos).m_60795_()) {
                    serverLevel.m_7731_(oneBlockPos, Blocks.f_50440_.m_49966_(), 3);
                }

                // Spawn'ı blok üzerine zorla
                serverLevel.m_8733_(oneBlockPos.m_7494_(), 0);
            }
        }
    }

    @SubscribeEvent
    public static void onFallingBlockSpawn(EntityJoinLevelEvent event) {
        // A gravity block sitting in the origin column would otherwise fall; its entity is caught
        // at y 63 or 64 and the block it carries is written back at y 64, so it stays in place.
        if (event.getEntity() instanceof FallingBlockEntity fallingBlock) {
            if (!event.getLevel().m_5776_()) {
                BlockPos pos = fallingBlock.m_20183_();
                // En Merkezdeki Sütun (0, ?, 0) ve zemin ya da blok hizasındaysa
                if (pos.m_123341_() == 0 && pos.m_123343_() == 0 && (pos.m_123342_() == 64 || pos.m_123342_() == 63)) {
                    event.setCanceled(true);
                    event.getLevel().m_7731_(new BlockPos(0, 64, 0), fallingBlock.m_31980_(), 3);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The layout is repaired on every login, using the position from saved data, so
            // missing bedrock or an empty block spot is restored before the player is placed.
            ServerLevel level = player.m_284548_();
            OneBlockSavedData data = OneBlockSavedData.get(level);
            BlockPos oneBlockPos = data.getOneBlockPos();

            // Altta bedrock var mı? Yoksa yerleştir.
            if (level.m_8055_(oneBlockPos.m_7495_()).m_60734_() != Blocks.f_50752_) {
                level.m_7731_(oneBlockPos.m_7495_(), Blocks.f_50752_.m_49966_(), 3);
            }

            // OneBlock konumu boşsa çimen blok koy
            if (level.m_8055_(oneBlockPos).m_60795_()) {
                level.m_7731_(oneBlockPos, Blocks.f_50440_.m_49966_(), 3);
            }

            // Boşlukta ya da başlangıç noktasında duran oyuncuyu blok üstüne taşı
            boolean shouldTeleport = player.m_20186_() < 0 || 
                                     (player.m_20185_() == 0 && player.m_20186_() == 0 && player.m_20189_() == 0);
            if (shouldTeleport) {
                // OneBlock'un bir blok üstüne ışınla
                player.m_8999_(level, oneBlockPos.m_123341_() + 0.5, oneBlockPos.m_123342_() + 1.0, oneBlockPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                // Yeniden doğma noktasını blok üstüne sabitle
                player.m_9158_(level.m_46472_(), oneBlockPos.m_7494_(), 0f, true, false);
            }

            // Boss Bar'a Ekle
            getBossBar().m_6543_(player);
            // The player is added to the shared bar before the refresh, so the newcomer gets the
            // current title and progress.
            updateBossBar(level);

            // Başlangıç mesajı
            OneBlockStage stage = OneBlockStage.getStage(data.getCurrentStage());
            player.m_213846_(Component.m_237113_("§a========================================"));
            player.m_213846_(Component.m_237113_("§6§l★ EvsaFen (YENİLENMİŞ) Dünyasına Hoş Geldin! ★"));
            player.m_213846_(Component.m_237113_("§eMevcut Aşama: §f" + stage.getName() + " (" + stage.getId() + ". Aşama)"));
            player.m_213846_(Component.m_237113_("§7Aşağıdaki bloğu kırarak yeni aşamalara ve sürprizlere ulaş!"));
            player.m_213846_(Component.m_237113_("§a========================================"));
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Dropping the player from the shared bar on logout keeps its player list limited to
            // online players.
            getBossBar().m_6539_(player);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel() instanceof ServerLevel level) {
            if (event.getPlayer() instanceof ServerPlayer player) {
                OneBlockSavedData data = OneBlockSavedData.get(level);
                // A break at any other position returns early and goes through vanilla untouched.
                BlockPos oneBlockPos = data.getOneBlockPos();

                // Sadece OneBlock konumundaki blok kırıldığında işlem yap
                if (!event.getPos().equals(oneBlockPos)) {
                    return;
                }

                // Blok kırılırken getir (örneğin kütük kırıyorsa o anki durumunu al)
                BlockState brokenState = event.getState();
                
                // Kırılan bloğun düşülerini eldeki araca göre hesapla
                List<ItemStack> drops = Block.m_49874_(
                    brokenState, level, oneBlockPos, 
                    level.m_7702_(oneBlockPos), player, player.m_21205_()
                );
                
                // Drops are computed from the state before the break, with the held tool passed
                // in, because the vanilla break is cancelled below and would otherwise yield
                // nothing.
                for (ItemStack drop : drops) {
                    // The stack itself is offered to the inventory, which takes what fits from it;
                    // only the rest goes to the fallback entity. Empty stacks are never spawned.
                    boolean added = player.m_150109_().m_36054_(drop);
                    
                    // Envantere eklenemediyse oyuncunun yanına düşür
                    if (!added && !drop.m_41619_()) {
                        ItemEntity itemEntity = new ItemEntity(
                            level, player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(), drop);
                        itemEntity.m_20334_(0.0, 0.05, 0.0); // Hafif yukarı zıplat
                        itemEntity.m_32010_(0); // Anında alınabilir
                        level.m_7967_(itemEntity);
                    }
                }
                
                // Elde tutulan araca hasar ver
                ItemStack tool = player.m_21205_();
                // The tool is worn by one point here because the break itself is cancelled; the
                // lambda passed with the damage call receives the player and runs the
                // break-notification step.
                if (!tool.m_41619_()) {
                    if (tool.m_41763_()) { // Hasar alabiliyorsa
                        tool.m_41622_(1, player, (p) -> {
                            p.m_21190_(player.m_7655_());
                        });
                    }
                }
                
                // Vanilya kırma işlemini iptal et; blok aşağıda yenisiyle değiştirilir
                event.setCanceled(true);

                // The break is counted before the stage check, so the break that reaches the
                // target is the one that advances the stage.
                data.incrementBroken();

                // Aşama kontrolü
                int currentStageId = data.getCurrentStage();
                OneBlockStage currentStage = OneBlockStage.getStage(currentStageId);

                // Advancing needs both the target reached and a stage below getMaxStages; at the
                // last stage the counter just keeps growing. For example, with a target of 300,
                // the 300th break moves to the next stage and resets the per-stage count to 0.
                if (data.getBrokenInCurrentStage() >= currentStage.getTargetBlocks() && currentStageId < OneBlockStage.getMaxStages()) {
                    // Aşama Atlatma / Sonraki Aşamaya Geç
                    int nextStageId = currentStageId + 1;
                    data.setCurrentStage(nextStageId);
                    data.setBrokenInCurrentStage(0);

                    OneBlockStage nextStage = OneBlockStage.getStage(nextStageId);

                    // Herkese Duyur
                    for (ServerPlayer p : level.m_6907_()) {
                        p.m_213846_(Component.m_237113_("§6§l========================================"));
                        p.m_213846_(Component.m_237113_("§a§l🎉 YENİ AŞAMAYA GEÇİLDİ! 🎉"));
                        p.m_213846_(Component.m_237113_("§e§l" + nextStage.getName() + " - " + nextStage.getId() + ". Aşama"));
                        p.m_213846_(Component.m_237113_("§6§l========================================"));
                    }
                    // The sound plays once, at the breaking player's position.
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 1.5f, 1.0f);
                    
                    // Reassigning currentStage makes the replacement block below already come from
                    // the new stage.
                    currentStage = nextStage;

                    // Stage geçişlerinde özel olaylar tetikleme
                    if (nextStageId == 6 && !data.isTraderStage6Triggered()) {
                        data.setTraderStage6Triggered(true);
                        SpecialEventsHandler.spawnStage6Trader(level, oneBlockPos);
                    }
                    if (nextStageId == 10 && !data.isEndPortalSpawned()) {
                        data.setEndPortalSpawned(true);
                        SpecialEventsHandler.spawnEndPortal(level, oneBlockPos);
                    }
                    if (nextStageId == 11) {
                        for (ServerPlayer p : level.m_6907_()) {
                            p.m_213846_(Component.m_237113_("§6§l========================================"));
                            p.m_213846_(Component.m_237113_("§e§l🌟 TEBRİKLER! TÜM AŞAMALARI BİTİRDİN! 🌟"));
                            p.m_213846_(Component.m_237113_("§a§lSonsuzluk Aşamasına Geçtin! Bu aşama asla bitmez!"));
                            p.m_213846_(Component.m_237113_("§6§l========================================"));
                        }
                    }
                }
                
                // Özel Milestone olaylarını kontrol et
                checkMilestoneEvents(level, data, oneBlockPos, player);

                // ====================================================
                // OneBlock bloğunu aşamanın rastgele bloğuyla değiştir
                // ====================================================
                
                if (level.m_8055_(oneBlockPos.m_7495_()).m_60734_() != Blocks.f_50752_) {
                    // Bedrock is re-placed under the block before each new block, in case it was
                    // removed.
                    level.m_7731_(oneBlockPos.m_7495_(), Blocks.f_50752_.m_49966_(), 3);
                }
                
                // The choice uses the level's own random source, and both the new block and its
                // placement sound use the chosen block's default state.
                Block nextBlock = currentStage.getRandomBlock(level.f_46441_);
                level.m_7731_(oneBlockPos, nextBlock.m_49966_(), 3);
                // Yeni bloğun yerleştirme sesini çal
                level.m_5594_(null, oneBlockPos, nextBlock.m_49966_().m_60827_().m_56777_(), SoundSource.BLOCKS, 0.8F, 1.0F);

                // Boss bar güncelle
                updateBossBar(level);
            }
        }
    }

    /**
     * Runs after any stage change, so right after advancing it sees the new stage with a count of
     * 0. Each event is guarded by its own saved flag, set before the spawn call, so it fires at
     * most once while that flag stays set, even though the check repeats on every break. For
     * example, stage 2 fires its airdrop on the break where its count first reaches 100.
     */
    private static void checkMilestoneEvents(ServerLevel level, OneBlockSavedData data, BlockPos oneBlockPos, ServerPlayer player) {
        int stage = data.getCurrentStage();
        int broken = data.getBrokenInCurrentStage();

        // Aşama 2: 100 Blok -> Hava Kargo (Tier 1)
        if (stage == 2 && broken >= 100 && !data.isAirdropStage2Triggered()) {
            data.setAirdropStage2Triggered(true);
            SpecialEventsHandler.spawnAirdrop(level, oneBlockPos, 1);
        }

        // Aşama 3: 250 Blok -> Tüccar
        if (stage == 3 && broken >= 250 && !data.isTraderStage3Triggered()) {
            data.setTraderStage3Triggered(true);
            SpecialEventsHandler.spawnStage3Trader(level, oneBlockPos);
        }

        // Aşama 5: 5 Blok -> Hava Kargo (Tier 2)
        if (stage == 5 && broken >= 5 && !data.isAirdropStage5Triggered()) {
            data.setAirdropStage5Triggered(true);
            SpecialEventsHandler.spawnAirdrop(level, oneBlockPos, 2);
        }

        // Aşama 5: 500 Blok -> Zombi Partisi
        if (stage == 5 && broken >= 500 && !data.isZombiePartyStage5Triggered()) {
            data.setZombiePartyStage5Triggered(true);
            SpecialEventsHandler.triggerZombieParty(level, oneBlockPos);
        }

        // Aşama 6: 1 Blok -> Tüccar
        if (stage == 6 && broken >= 1 && !data.isTraderStage6Triggered()) {
            data.setTraderStage6Triggered(true);
            SpecialEventsHandler.spawnStage6Trader(level, oneBlockPos);
        }

        // Aşama 8: 5 Blok -> Hava Kargo (Tier 3)
        if (stage == 8 && broken >= 5 && !data.isAirdropStage8Triggered()) {
            data.setAirdropStage8Triggered(true);
            SpecialEventsHandler.spawnAirdrop(level, oneBlockPos, 3);
        }

        // Aşama 8: 500 Blok -> Canavar Partisi
        if (stage == 8 && broken >= 500 && !data.isMonsterPartyStage8Triggered()) {
            data.setMonsterPartyStage8Triggered(true);
            SpecialEventsHandler.triggerMonsterParty(level, oneBlockPos);
        }

        // Aşama 9: 2 Blok -> Hava Kargo (Tier 4)
        if (stage == 9 && broken >= 2 && !data.isAirdropStage9Triggered()) {
            data.setAirdropStage9Triggered(true);
            SpecialEventsHandler.spawnAirdrop(level, oneBlockPos, 4);
        }

        // Aşama 9: 50 Blok -> Warden Çağırma
        if (stage == 9 && broken >= 50 && !data.isWardenStage9Triggered()) {
            data.setWardenStage9Triggered(true);
            SpecialEventsHandler.spawnWarden(level, oneBlockPos);
        }

        // Aşama 10: 0 Blok -> Ender Portal İnşa
        if (stage == 10 && !data.isEndPortalSpawned()) {
            data.setEndPortalSpawned(true);
            SpecialEventsHandler.spawnEndPortal(level, oneBlockPos);
        }

        // Aşama 10: 50 Blok -> Hava Kargo (Tier 5)
        if (stage == 10 && broken >= 50 && !data.isAirdropStage10Triggered()) {
            // The airdrop tier passed rises with the stage, from 1 at stage 2 up to 5 here.
            data.setAirdropStage10Triggered(true);
            SpecialEventsHandler.spawnAirdrop(level, oneBlockPos, 5);
        }
    }

    // Envanterdeki adı teslimat olan eşyaları hayvan teslimatına çevirir:
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each player's inventory is scanned once per tick
        // rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        if (event.player instanceof ServerPlayer player) {
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                // Names are matched by substring, so extra text around a delivery phrase still
                // counts.
                if (!stack.m_41619_() && stack.m_41788_()) {
                    String name = stack.m_41786_().getString();
                    // Zero means no match; the first phrase found wins, and its code is passed
                    // unchanged to queueAnimalDelivery.
                    int animalType = 0;
                    if (name.contains("Tavuk Teslimatı")) animalType = 10;
                    else if (name.contains("Koyun Teslimatı")) animalType = 11;
                    else if (name.contains("Domuz Teslimatı")) animalType = 12;
                    else if (name.contains("İnek Teslimatı")) animalType = 13;
                    
                    if (animalType > 0) {
                        // One delivery is queued per matching stack, whatever its count.
                        player.m_150109_().m_36057_(stack); // Eşyayı envanterden kaldır
                        SpecialEventsHandler.queueAnimalDelivery(player.m_284548_(), player.m_20183_(), animalType);
                    }
                }
            }
        }
    }

    // Özel hayvan sevkiyatı ve genel takip için sunucu tickleri:
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        // Deliveries advance once per server tick, independent of any player.
        SpecialEventsHandler.tickAnimalDeliveries();

        // Boşluğa düşen oyuncuları OneBlock üstüne geri ışınla
        for (ServerLevel level : event.getServer().m_129785_()) {
            // Every level is checked against its own saved data, so the rescue target is that
            // level's block position plus one.
            OneBlockSavedData data = OneBlockSavedData.get(level);
            BlockPos spawnPos = data.getOneBlockPos().m_7494_();
            for (ServerPlayer player : level.m_6907_()) {
                // The rescue line at y -20 sits below the login check at y 0, which leaves room
                // under the block before a rescue triggers. For a block at 0,64,0 the target is
                // 0.5, 65.5, 0.5.
                if (player.m_20186_() < -20) {
                    player.m_8999_(level, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 0.5, spawnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                    player.m_20334_(0, 0, 0); // Hareketi sıfırla
                    player.f_19789_ = 0;
                    player.m_213846_(Component.m_237113_("§c§l[Kurtarıldın] §eBoşluğa düştün! Güvenle OneBlock üstüne ışınlandın."));
                }
            }
        }
    }
}
