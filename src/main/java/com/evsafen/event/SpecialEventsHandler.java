/*
 * Runs the mod's scripted world events: airdrop crates, two wandering traders with fixed offers, a
 * warden, an end portal, waves of mobs and delayed animal-delivery crates. Every event is placed
 * relative to the position its caller passes and is announced with a chat line to each player that
 * level.m_6907_() returns. The fillStage methods only write a fixed list of stacks into a chest's
 * first slots. The one piece of state is the static delivery queue: queueAnimalDelivery adds to
 * it, and tickAnimalDeliveries has to be called every server tick to count each entry down and
 * drop its crate.
 */
package com.evsafen.event;

import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.sound.ModSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

/**
 * EvsaFen Özel Olaylar
 *
 * Hava yardımları, tüccarlar, warden, end portalı, mob partileri ve hayvan teslimatları
 */
public class SpecialEventsHandler {

    /**
     * A queued delivery waits this many server ticks (5 seconds) before its crate drops.
     */
    private static final int DELIVERY_DELAY_TICKS = 100;

    // Sırada bekleyen hayvan teslimatları
    private static final List<AnimalDelivery> PENDING_DELIVERIES = new ArrayList<>();

    /**
     * The queue is static and outlives any one world, so each entry carries its own level rather
     * than relying on one taken from the caller at tick time.
     */
    private static class AnimalDelivery {
        private final ServerLevel level;
        private final BlockPos pos;
        private final int type;
        /**
         * The countdown is decremented before it is tested, so with 100 the crate drops on the
         * 100th tickAnimalDeliveries call after the delivery was queued.
         */
        private int ticksLeft = DELIVERY_DELAY_TICKS;

        private AnimalDelivery(ServerLevel level, BlockPos pos, int type) {
            this.level = level;
            this.pos = pos;
            this.type = type;
        }
    }

    // ============================================================
    // HAVA YARDIMI
    // ============================================================

    /**
     * The crate starts 3 blocks to one side and 30 above the OneBlock. It falls over the void and
     * lands at the island's height, where its own landing puts a stone under the chest.
     */
    public static void spawnAirdrop(ServerLevel level, BlockPos oneBlockPos, int type) {
        // Uçak sesi: kargo uçağı adanın üstünden geçiyor
        level.m_5594_(null, oneBlockPos, ModSounds.AIRDROP_PLANE.get(), SoundSource.AMBIENT, 4.0f, 1.0f);
        broadcast(level, "§6§l[Hava Yardımı] §eBir kargo uçağı adanın üstünden geçiyor! Yardım sandığı paraşütle iniyor...");

        // The offsets put the crate at the centre of the block three along x. For a OneBlock at
        // (0, 64, 0) the crate starts at (3.5, 94, 0.5).
        AirdropCrateEntity crate = new AirdropCrateEntity(level,
                oneBlockPos.m_123341_() + 3.5, oneBlockPos.m_123342_() + 30, oneBlockPos.m_123343_() + 0.5, type);
        level.m_7967_(crate);
    }

    // Tip 1 (Aşama 2): Temel erzak
    public static void fillStage2Crate(ChestBlockEntity chest) {
        fillCrate(chest,
                new ItemStack(Items.f_42406_, 8),
                new ItemStack(Items.f_42000_, 16),
                new ItemStack(Items.f_42799_, 2),
                new ItemStack(Items.f_42404_, 8),
                new ItemStack(Items.f_42447_, 1));
    }

    // Tip 2 (Aşama 5): Maden malzemeleri
    public static void fillStage5Crate(ChestBlockEntity chest) {
        fillCrate(chest,
                new ItemStack(Items.f_42385_, 1),
                new ItemStack(Items.f_42000_, 32),
                new ItemStack(Items.f_42580_, 12),
                new ItemStack(Items.f_42416_, 8),
                new ItemStack(Items.f_42413_, 16));
    }

    // Tip 3 (Aşama 8): Nether hazırlığı
    public static void fillStage8Crate(ChestBlockEntity chest) {
        fillCrate(chest,
                new ItemStack(Items.f_42409_, 1),
                new ItemStack(Items.f_41999_, 10),
                new ItemStack(Items.f_42436_, 2),
                new ItemStack(Items.f_42417_, 12),
                new ItemStack(Items.f_42486_, 16));
    }

    // Tip 4 (Aşama 9): Warden savaşı
    public static void fillStage9Crate(ChestBlockEntity chest) {
        fillCrate(chest,
                new ItemStack(Items.f_42388_, 1),
                new ItemStack(Items.f_42473_, 1),
                new ItemStack(Items.f_42740_, 1),
                new ItemStack(Items.f_42411_, 1),
                new ItemStack(Items.f_42412_, 32),
                new ItemStack(Items.f_42436_, 4));
    }

    // Tip 5 (Aşama 10): End hazırlığı
    public static void fillStage10Crate(ChestBlockEntity chest) {
        fillCrate(chest,
                new ItemStack(Items.f_42584_, 16),
                new ItemStack(Items.f_42437_, 1),
                new ItemStack(Items.f_42418_, 2),
                new ItemStack(Items.f_42412_, 64),
                new ItemStack(Items.f_42447_, 1));
    }

    /**
     * Stacks go into slots 0, 1, 2 and so on in argument order, replacing whatever those slots
     * held. The stage 9 crate uses six slots and the other crates use five.
     */
    private static void fillCrate(ChestBlockEntity chest, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            chest.m_6836_(i, stacks[i]);
        }
    }

    // ============================================================
    // TÜCCARLAR
    // ============================================================

    /**
     * Sells the four deliveries for logs. The item names are the ones OneBlockHandler.onPlayerTick
     * turns into deliveries.
     */
    public static void spawnStage3Trader(ServerLevel level, BlockPos pos) {
        // Each MerchantOffer here takes a log cost, a named delivery item, a use limit of 8, 5
        // experience and a price multiplier of 0.05.
        WanderingTrader trader = spawnTrader(level, pos, "§6Teslimat Tüccarı");
        MerchantOffers offers = trader.m_6616_();
        offers.add(new MerchantOffer(new ItemStack(Items.f_41837_, 16), delivery(Items.f_42521_, "Tavuk Teslimatı"), 8, 5, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_41839_, 16), delivery(Items.f_41870_, "Koyun Teslimatı"), 8, 5, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_41838_, 24), delivery(Items.f_42619_, "Domuz Teslimatı"), 8, 5, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_41840_, 32), delivery(Items.f_42405_, "İnek Teslimatı"), 8, 5, 0.05f));
        broadcast(level, "§6§l[Tüccar] §eTeslimat Tüccarı adaya geldi! Kütük karşılığında hayvan teslimatı satıyor.");
    }

    // Nether ve End aşamaları için hazırlık malzemeleri; 4-6. aşamaların madenleriyle ödenir
    public static void spawnStage6Trader(ServerLevel level, BlockPos pos) {
        // These offers trade mining goods for preparation items. Their use limits are 6, 4, 8 and
        // 4, and each gives 10 experience.
        WanderingTrader trader = spawnTrader(level, pos, "§aHazırlık Tüccarı");
        MerchantOffers offers = trader.m_6616_();
        offers.add(new MerchantOffer(new ItemStack(Items.f_42413_, 16), new ItemStack(Items.f_41999_, 4), 6, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42416_, 8), new ItemStack(Items.f_42409_, 1), 4, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42417_, 8), new ItemStack(Items.f_42584_, 2), 8, 10, 0.05f));
        offers.add(new MerchantOffer(new ItemStack(Items.f_42415_, 4), new ItemStack(Items.f_42436_, 2), 4, 10, 0.05f));
        broadcast(level, "§a§l[Tüccar] §eHazırlık Tüccarı adaya geldi! Nether ve End için malzeme satıyor.");
    }

    /**
     * The trader stands on the OneBlock, keeps its name shown and leaves after two game days.
     */
    private static WanderingTrader spawnTrader(ServerLevel level, BlockPos pos, String name) {
        // The trader is centred on top of the given block, at +0.5 on x and z and +1 on y.
        WanderingTrader trader = EntityType.f_20494_.m_20615_(level);
        trader.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, 0f, 0f);
        trader.m_6593_(Component.m_237113_(name));
        trader.m_20340_(true);
        trader.m_35891_(48000);
        // The trader's own offers are cleared before it is returned, so it sells only what the
        // caller adds afterwards.
        trader.m_6616_().clear();
        level.m_7967_(trader);
        return trader;
    }

    private static ItemStack delivery(Item item, String name) {
        // The delivery is a single item, count 1, carrying the given name.
        return new ItemStack(item).m_41714_(Component.m_237113_(name));
    }

    // ============================================================
    // WARDEN, END PORTALI, PARTİLER
    // ============================================================

    public static void spawnWarden(ServerLevel level, BlockPos pos) {
        // Offsets of 0 put the warden on the block's centre. For a OneBlock at (10, 64, 10) it
        // stands at x 10.5, as the command tests expect.
        spawnMob(level, EntityType.f_217015_.m_20615_(level), pos, 0, 0);
        broadcast(level, "§1§l[Warden] §cDerinliklerden Warden yükseldi! Sessiz ol ve hazırlan!");
    }

    /**
     * A 5 by 5 frame without corners, 6 blocks beside the OneBlock at its height, around 3 by 3
     * end portal blocks.
     */
    public static void spawnEndPortal(ServerLevel level, BlockPos pos) {
        // dx and dz run from -2 to 2, giving 25 cells. Dropping the four corners leaves 21: the 9
        // cells with both offsets inside ±1 get Blocks.f_50257_ and the 12 on the ring get
        // Blocks.f_50258_. For a OneBlock at (10, 64, 10) the centre cell is (16, 64, 10).
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (Math.abs(dx) == 2 && Math.abs(dz) == 2) continue; // Köşeler boş kalır
                boolean inside = Math.abs(dx) < 2 && Math.abs(dz) < 2;
                BlockPos p = new BlockPos(pos.m_123341_() + 6 + dx, pos.m_123342_(), pos.m_123343_() + dz);
                level.m_7731_(p, (inside ? Blocks.f_50257_ : Blocks.f_50258_).m_49966_(), 3);
            }
        }
        broadcast(level, "§5§l[End] §dAdanın yanında bir End Portalı belirdi! Ejderhaya hazır mısın?");
    }

    public static void triggerZombieParty(ServerLevel level, BlockPos pos) {
        // Six zombies, each moved by its own draw from level.f_46441_.m_216332_(-2, 2) on x and on
        // z. Two zombies can therefore land in the same cell.
        for (int i = 0; i < 6; i++) {
            spawnMob(level, EntityType.f_20501_.m_20615_(level), pos, level.f_46441_.m_216332_(-2, 2), level.f_46441_.m_216332_(-2, 2));
        }
        broadcast(level, "§c§l[Zombi Partisi] §eZombiler adayı bastı! Silahını hazırla!");
    }

    public static void triggerMonsterParty(ServerLevel level, BlockPos pos) {
        // Four mob types with two of each gives eight mobs, two of them zombies. After a zombie
        // party the level holds 6 + 2 = 8 zombies.
        List<EntityType<? extends Mob>> types = List.of(EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20479_, EntityType.f_20558_);
        for (EntityType<? extends Mob> type : types) {
            for (int i = 0; i < 2; i++) {
                spawnMob(level, type.m_20615_(level), pos, level.f_46441_.m_216332_(-2, 2), level.f_46441_.m_216332_(-2, 2));
            }
        }
        broadcast(level, "§4§l[Canavar Partisi] §cZombiler, iskeletler, örümcekler ve creeperlar geliyor!");
    }

    // Mob, OneBlock'un üstüne (yanlara kaydırılarak) çıkar ve kaybolmaz
    private static void spawnMob(ServerLevel level, Mob mob, BlockPos pos, int dx, int dz) {
        // dx and dz are whole blocks added to the centre of the given block, one block above it.
        mob.m_7678_(pos.m_123341_() + 0.5 + dx, pos.m_123342_() + 1, pos.m_123343_() + 0.5 + dz, 0f, 0f);
        mob.m_21530_();
        level.m_7967_(mob);
    }

    // ============================================================
    // HAYVAN TESLİMATLARI
    // ============================================================

    public static void queueAnimalDelivery(ServerLevel level, BlockPos pos, int type) {
        // Nothing checks for duplicates, so queueing twice drops two crates.
        PENDING_DELIVERIES.add(new AnimalDelivery(level, pos, type));
        broadcast(level, "§a§l[Teslimat] §fHayvan teslimatın yola çıktı! Birazdan paraşütle inecek.");
    }

    /**
     * Called once a server tick. A delivery whose countdown ends drops its crate 20 blocks above
     * the queued position, with the plane sound.
     */
    public static void tickAnimalDeliveries() {
        // The iterator's remove lets finished deliveries leave the list while it is being walked.
        // Removing through the list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<AnimalDelivery> it = PENDING_DELIVERIES.iterator();
        while (it.hasNext()) {
            AnimalDelivery d = it.next();
            if (--d.ticksLeft > 0) continue;
            it.remove();
            d.level.m_5594_(null, d.pos, ModSounds.AIRDROP_PLANE.get(), SoundSource.AMBIENT, 4.0f, 1.0f);
            // The crate starts 20 blocks above the queued position. In the command test a delivery
            // queued by the player ends up as one pig standing at y 65.
            d.level.m_7967_(new AirdropCrateEntity(d.level,
                    d.pos.m_123341_() + 0.5, d.pos.m_123342_() + 20, d.pos.m_123343_() + 0.5, d.type));
        }
    }

    private static void broadcast(ServerLevel level, String message) {
        for (ServerPlayer player : level.m_6907_()) {
            player.m_213846_(Component.m_237113_(message));
        }
    }
}
