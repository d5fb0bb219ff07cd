/*
 * Starts the mod's special events in a test world and checks what they leave behind: airdrop
 * chests with loot by chest type, animal crates that survive a save and become their animal, a
 * renamed item that queues a delivery, trader offers, and a framed End portal. Each test advances
 * the world by exact ticks(n) counts, so the timings are part of what is checked.
 */
package com.evsafen;

import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.event.SpecialEventsHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SpecialEventsTest extends ModTestBase {
    private static final BlockPos ONE_BLOCK = new BlockPos(0, 64, 0);

    @Test
    void anAirdropLandsAFilledChestBesideTheIsland() {
        // Type 5 chest, expected 3 blocks along x at (3, 64, 0), resting on stone placed at (3,
        // 63, 0).
        SpecialEventsHandler.spawnAirdrop(level, ONE_BLOCK, 5);
        assertTrue(output().contains("[sound] evsafen:airdrop_plane"));
        ticks(160);
        assertEquals("minecraft:stone", block(3, 63, 0));
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(new BlockPos(3, 64, 0));
        assertEquals("16 minecraft:ender_pearl", chest.m_8020_(0).toString());
        String out = output();
        // 3.5 64.5 0.5 is the centre of block (3, 64, 0), where the chest landed.
        assertTrue(out.contains("[sound] evsafen:airdrop_land (BLOCKS) at 3.5 64.5 0.5") && out.contains("Yardım sandığı adaya iniş yaptı"));
        assertTrue(entities(AirdropCrateEntity.class).isEmpty());
    }

    @Test
    void eachChestTypeHasItsOwnLoot() {
        // Targets 10 blocks apart keep the five chests, each landing at x + 3, clear of one
        // another.
        for (int type = 1; type <= 5; type++) SpecialEventsHandler.spawnAirdrop(level, new BlockPos(type * 10, 64, 0), type);
        ticks(160);
        // Indexed by type - 1: type 2 lands at (23, 64, 0) with one iron pickaxe in its first
        // slot.
        String[] first = {"8 minecraft:bread", "1 minecraft:iron_pickaxe", "1 minecraft:flint_and_steel", "1 minecraft:diamond_sword", "16 minecraft:ender_pearl"};
        for (int type = 1; type <= 5; type++) {
            assertEquals(first[type - 1], ((ChestBlockEntity) level.m_7702_(new BlockPos(type * 10 + 3, 64, 0))).m_8020_(0).toString());
        }
    }

    @Test
    void anAnimalCrateLandsAsItsAnimalAndKeepsItsTypeThroughASave() {
        AirdropCrateEntity crate = new AirdropCrateEntity(level, 0.5, 70, 0.5, 11);
        level.m_7967_(crate);
        ticks(3);
        // Built as type 1, so only load can make the copy report 11.
        AirdropCrateEntity copy = new AirdropCrateEntity(level, 0, 0, 0, 1);
        copy.load(crate.saveWithoutId(new CompoundTag()));
        assertEquals(11, copy.getCrateType());
        assertEquals(crate.saveWithoutId(new CompoundTag()).m_128451_("lifetime"), copy.saveWithoutId(new CompoundTag()).m_128451_("lifetime"));
        ticks(40);
        assertEquals(65.0, entities(Sheep.class).get(0).m_20186_());
        assertTrue(output().contains("Hayvanın paraşütle adana güvenle indi"));
    }

    @Test
    void aNamedDeliveryItemQueuesItsAnimal() {
        // Slot 6 holds the same item unnamed; the checks below show that only the named stack is
        // consumed.
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_41870_).m_41714_(net.minecraft.network.chat.Component.m_237113_("Koyun Teslimatı")));
        player.m_150109_().m_6836_(6, new ItemStack(Items.f_41870_));
        ticks(1);
        assertTrue(player.m_150109_().m_8020_(5).m_41619_());
        assertEquals(1, player.m_150109_().m_8020_(6).m_41613_());
        assertTrue(output().contains("Hayvan teslimatın yola çıktı"));
        // There is no crate after 1 + 98 ticks but there is one after the next tick, so it must
        // appear exactly on the 100th tick.
        ticks(98);
        assertTrue(entities(AirdropCrateEntity.class).isEmpty());
        ticks(1);
        assertEquals(11, entities(AirdropCrateEntity.class).get(0).getCrateType());
        ticks(120);
        assertEquals(1, entities(Sheep.class).size());
    }

    @Test
    void theStage3TraderSellsWorkingDeliveries() {
        SpecialEventsHandler.spawnStage3Trader(level, ONE_BLOCK);
        WanderingTrader trader = entities(WanderingTrader.class).get(0);
        assertEquals(4, trader.m_6616_().size());
        for (int i = 0; i < 4; i++) player.m_150109_().m_6836_(i, trader.m_6616_().get(i).getResult().m_41777_());
        output();
        ticks(1);
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts each occurrence:
        // one delivery per bought item.
        assertEquals(4, output().split("yola çıktı", -1).length - 1);
        SpecialEventsHandler.spawnStage6Trader(level, ONE_BLOCK);
        // Index 1, because the stage 3 trader is still in the world.
        MerchantOffer obsidian = entities(WanderingTrader.class).get(1).m_6616_().get(0);
        assertEquals("16 minecraft:coal -> 4 minecraft:obsidian (x6)", obsidian.toString());
    }

    @Test
    void theEndPortalIsAFramedPortal() {
        SpecialEventsHandler.spawnEndPortal(level, ONE_BLOCK);
        StringBuilder rows = new StringBuilder();
        for (int z = -2; z <= 2; z++) {
            for (int x = 4; x <= 8; x++) rows.append(block(x, 64, z).equals("minecraft:end_portal") ? 'P' : block(x, 64, z).equals("minecraft:air") ? '.' : 'F');
            rows.append('/');
        }
        // Rows z -2 to 2 over x 4 to 8: a 3x3 portal at x 5 to 7, z -1 to 1, framed on all sides
        // with the four corners left empty.
        assertEquals(".FFF./FPPPF/FPPPF/FPPPF/.FFF./", rows.toString());
        assertTrue(output().contains("End Portalı belirdi"));
    }
}
