// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

import java.util.HashMap;
import java.util.Map;

public class Item implements ItemLike {
    private static final Map<String, Item> BY_ID = new HashMap<>();
    private final String id;
    private final int maxDamage;

    private Item(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    /** The one item of that id; a durability above 0 makes it damageable. */
    public static Item of(String id, int maxDamage) { return BY_ID.computeIfAbsent(id, k -> new Item(k, maxDamage)); }

    public static Item byId(String id) {
        try {
            Class.forName("net.minecraft.world.item.Items");
            Class.forName("net.minecraft.world.level.block.Blocks");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return BY_ID.get(id.startsWith("minecraft:") ? id.substring(10) : id);
    }

    public int getMaxDamage() { return maxDamage; }

    /**
     * Damageable items give 1, as in Minecraft, but every other item gives 64 here, where
     * Minecraft sets a stack size per item.
     */
    public int getMaxStackSize() { return maxDamage > 0 ? 1 : 64; }

    @Override
    public Item asItem() { return this; }

    @Override
    public String toString() { return "minecraft:" + id; }
}
