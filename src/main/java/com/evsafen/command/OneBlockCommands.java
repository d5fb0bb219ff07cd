/*
 * Registers a single "evsafen" command tree when the server builds its command dispatcher. Every
 * subcommand follows the same path: look up OneBlockSavedData for a level, then either change that
 * data or pass a position to SpecialEventsHandler, send one or more feedback lines, and return 1
 * as Brigadier's success count. Most actions target the stored OneBlock position. animaldrop uses
 * the calling player's position instead, and setpos replaces the stored position itself. setstage
 * and reset call OneBlockHandler.updateBossBar after changing progress so the bar matches the
 * saved data.
 */
package com.evsafen.command;

import com.evsafen.EvsaFen;
import com.evsafen.data.OneBlockSavedData;
import com.evsafen.event.SpecialEventsHandler;
import com.evsafen.handler.OneBlockHandler;
import com.evsafen.stage.OneBlockStage;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * EvsaFen Komutları
 */
@Mod.EventBusSubscriber(modid = EvsaFen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OneBlockCommands {
    
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        
        // The permission predicate sits on the root literal, so it gates every child node. A
        // source that fails it cannot reach any evsafen subcommand.
        dispatcher.register(Commands.m_82127_("evsafen")
                .requires(source -> source.m_6761_(2)) // Operatör yetkisi (seviye 2) gerektirir
                
                // /evsafen info - OneBlock durumu bilgileri
                .then(Commands.m_82127_("info")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            // The saved data is fetched on every execution rather than cached, so
                            // each run reads the latest stored values.
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            // The stage is resolved from the stored stage number, so the info
                            // lines show whatever setstage or reset last wrote.
                            OneBlockStage stage = OneBlockStage.getStage(data.getCurrentStage());
                            
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§6§l=== EvsaFen Bilgi ==="), false);
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§eAşama: §f" + stage.getName() + " (" + stage.getId() + ")"), false);
                            // Progress prints as blocks broken in this stage over the stage
                            // target, for example "12 / 50". setstage below zeroes only this
                            // per-stage counter, not the total shown on the next line.
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§eKırılan Blok: §f" + data.getBrokenInCurrentStage() + " / " + stage.getTargetBlocks()), false);
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§eToplam Kırılan: §f" + data.getTotalBrokenBlocks()), false);
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§eOneBlock Konumu: §f" + data.getOneBlockPos().m_123344_()), false);
                            
                            return 1;
                        })
                )
                
                // /evsafen setstage <stage> - Aşama ayarla
                .then(Commands.m_82127_("setstage")
                        .then(Commands.m_82129_("stage", IntegerArgumentType.integer(1, 11))
                                .executes(ctx -> {
                                    // Brigadier rejects values outside 1..11 while parsing, so
                                    // stageId here always lies in that range.
                                    int stageId = IntegerArgumentType.getInteger(ctx, "stage");
                                    ServerLevel level = ctx.getSource().m_81372_();
                                    OneBlockSavedData data = OneBlockSavedData.get(level);
                                    
                                    data.setCurrentStage(stageId);
                                    // The per-stage counter is zeroed so progress toward the new
                                    // stage starts from 0 instead of carrying the old stage's
                                    // count.
                                    data.setBrokenInCurrentStage(0);
                                    // The boss bar is refreshed only after both fields are
                                    // written, so it reflects the new stage and the zeroed count
                                    // together.
                                    OneBlockHandler.updateBossBar(level);
                                    
                                    OneBlockStage stage = OneBlockStage.getStage(stageId);
                                    ctx.getSource().m_288197_(() -> 
                                            Component.m_237113_("§aAşama başarıyla değiştirildi: " + stage.getName() + " (" + stageId + ". Aşama)"), true);
                                    return 1;
                                })
                        )
                )
                
                // /evsafen airdrop <type> - Hava yardımı gönder
                .then(Commands.m_82127_("airdrop")
                        .then(Commands.m_82129_("type", IntegerArgumentType.integer(1, 5))
                                .executes(ctx -> {
                                    // The accepted range 1..5 covers the renderer's default crate
                                    // style (type 1) and its four dedicated styles (types 2 to 5).
                                    // Values outside the range never reach this lambda.
                                    int type = IntegerArgumentType.getInteger(ctx, "type");
                                    ServerLevel level = ctx.getSource().m_81372_();
                                    OneBlockSavedData data = OneBlockSavedData.get(level);
                                    
                                    // The drop targets the stored OneBlock position rather than
                                    // the caller's location.
                                    SpecialEventsHandler.spawnAirdrop(level, data.getOneBlockPos(), type);
                                    
                                    ctx.getSource().m_288197_(() -> 
                                            Component.m_237113_("§6Hava yardımı gönderildi! (Tip: " + type + ")"), true);
                                    return 1;
                                })
                        )
                )
                
                // /evsafen trader - Aşama 3 Tüccarı çağır
                .then(Commands.m_82127_("trader")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // The trader, trader6, warden, endportal, zombipartisi and
                            // monsterparty subcommands each pass only the stored OneBlock
                            // position. Moving that position with setpos changes where all of them
                            // act afterwards.
                            SpecialEventsHandler.spawnStage3Trader(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§6Aşama 3 Tüccarı çağrıldı!"), true);
                            return 1;
                        })
                )

                // /evsafen trader6 - Aşama 6 Tüccarı çağır
                .then(Commands.m_82127_("trader6")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // This command itself neither reads nor changes the stage, so the
                            // stage 6 trader can be called at any stage.
                            SpecialEventsHandler.spawnStage6Trader(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aAşama 6 Hazırlık Tüccarı çağrıldı!"), true);
                            return 1;
                        })
                )

                // /evsafen warden - Warden çağır
                .then(Commands.m_82127_("warden")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // Each run calls spawnWarden again. The command keeps no record of
                            // earlier calls.
                            SpecialEventsHandler.spawnWarden(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§1Warden çağrıldı!"), true);
                            return 1;
                        })
                )

                // /evsafen endportal - End Portalı kur
                .then(Commands.m_82127_("endportal")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // The portal is placed around the stored position regardless of the
                            // current stage.
                            SpecialEventsHandler.spawnEndPortal(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§5End Portalı oluşturuldu!"), true);
                            return 1;
                        })
                )

                // /evsafen zombipartisi - Zombi partisi başlat
                .then(Commands.m_82127_("zombipartisi")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // Unlike setstage and reset, this subcommand does not change saved
                            // progress itself and does not refresh the boss bar.
                            SpecialEventsHandler.triggerZombieParty(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§cZombi Partisi başlatıldı!"), true);
                            return 1;
                        })
                )

                // /evsafen monsterparty - Monster party başlat
                .then(Commands.m_82127_("monsterparty")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // Like zombipartisi, it only hands the stored position to the handler
                            // and reports success.
                            SpecialEventsHandler.triggerMonsterParty(level, data.getOneBlockPos());
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§4Monster Party başlatıldı!"), true);
                            return 1;
                        })
                )

                // /evsafen animaldrop <type> - Hayvan teslimatını tetikle
                .then(Commands.m_82127_("animaldrop")
                        .then(Commands.m_82129_("type", IntegerArgumentType.integer(10, 13))
                                .executes(ctx -> {
                                    // Brigadier enforces the range 10..13, which matches the
                                    // renderer's animal-crate branch. There, 10, 11 and 12 each
                                    // pick their own canopy and 13 takes the last choice.
                                    int type = IntegerArgumentType.getInteger(ctx, "type");
                                    ServerLevel level = ctx.getSource().m_81372_();
                                    // The delivery is queued at the caller's own position, not the
                                    // OneBlock position, so this subcommand needs a player as the
                                    // command source.
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    
                                    SpecialEventsHandler.queueAnimalDelivery(level, player.m_20183_(), type);
                                    
                                    ctx.getSource().m_288197_(() -> 
                                            Component.m_237113_("§eHayvan teslimatı başlatıldı! (10: Tavuk, 11: Koyun, 12: Domuz, 13: İnek)"), true);
                                    return 1;
                                })
                        )
                )
                
                // /evsafen setpos - OneBlock konumunu oyuncunun altındaki bloğa ayarla
                .then(Commands.m_82127_("setpos")
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            BlockPos newPos = player.m_20183_().m_7495_();
                            // The level is taken from the player object rather than from
                            // ctx.getSource(), unlike the other subcommands.
                            ServerLevel level = player.m_284548_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // Only the stored position changes. No block is placed there, and
                            // stage progress and the boss bar are left as they were.
                            data.setOneBlockPos(newPos);
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§aOneBlock konumu ayarlandı: " + newPos.m_123344_()), true);
                            return 1;
                        })
                )
                
                // /evsafen reset - İlerlemeyi sıfırla
                .then(Commands.m_82127_("reset")
                        .executes(ctx -> {
                            ServerLevel level = ctx.getSource().m_81372_();
                            OneBlockSavedData data = OneBlockSavedData.get(level);
                            
                            // The progress is cleared before updateBossBar runs, so the bar is
                            // built from the cleared values.
                            data.resetProgress();
                            OneBlockHandler.updateBossBar(level);
                            
                            ctx.getSource().m_288197_(() -> 
                                    Component.m_237113_("§cOneBlock ilerlemesi sıfırlandı!"), true);
                            return 1;
                        })
                )
        );
    }
}
