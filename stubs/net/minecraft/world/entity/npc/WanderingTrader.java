// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class WanderingTrader extends Mob {
    private final MerchantOffers offers = new MerchantOffers();
    private int despawnDelay;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }

    public MerchantOffers m_6616_() { return offers; }

    /**
     * Only stored here; in Minecraft the trader despawns when this delay runs out.
     */
    public void m_35891_(int delay) { this.despawnDelay = delay; }

    @Override
    public String toString() { return super.toString() + " offers " + offers; }
}
