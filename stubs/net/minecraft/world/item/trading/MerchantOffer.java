// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;
    private final int maxUses;

    /**
     * xp and priceMultiplier are dropped here, though Minecraft's offer keeps both.
     */
    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getResult() { return result; }

    @Override
    public String toString() { return baseCostA + " -> " + result + " (x" + maxUses + ")"; }
}
