// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.item;

/** The vanilla items that the mod names, with the durability of the damageable ones. */
public class Items {
    public static final Item f_41837_ = Item.of("oak_log", 0);
    public static final Item f_41838_ = Item.of("spruce_log", 0);
    public static final Item f_41839_ = Item.of("birch_log", 0);
    public static final Item f_41840_ = Item.of("jungle_log", 0);
    public static final Item f_41870_ = Item.of("white_wool", 0);
    public static final Item f_41999_ = Item.of("obsidian", 0);
    public static final Item f_42000_ = Item.of("torch", 0);
    public static final Item f_42385_ = Item.of("iron_pickaxe", 250);
    public static final Item f_42388_ = Item.of("diamond_sword", 1561);
    public static final Item f_42404_ = Item.of("wheat_seeds", 0);
    public static final Item f_42405_ = Item.of("wheat", 0);
    public static final Item f_42406_ = Item.of("bread", 0);
    public static final Item f_42409_ = Item.of("flint_and_steel", 64);
    public static final Item f_42411_ = Item.of("bow", 384);
    public static final Item f_42412_ = Item.of("arrow", 0);
    public static final Item f_42413_ = Item.of("coal", 0);
    public static final Item f_42415_ = Item.of("diamond", 0);
    public static final Item f_42416_ = Item.of("iron_ingot", 0);
    public static final Item f_42417_ = Item.of("gold_ingot", 0);
    public static final Item f_42418_ = Item.of("netherite_ingot", 0);
    public static final Item f_42436_ = Item.of("golden_apple", 0);
    public static final Item f_42437_ = Item.of("enchanted_golden_apple", 0);
    /**
     * Stacks to 64 under this stub's rule, though in Minecraft a water bucket stacks to 1 and eggs
     * and ender pearls stack to 16.
     */
    public static final Item f_42447_ = Item.of("water_bucket", 0);
    public static final Item f_42473_ = Item.of("diamond_chestplate", 528);
    public static final Item f_42486_ = Item.of("cooked_porkchop", 0);
    public static final Item f_42521_ = Item.of("egg", 0);
    public static final Item f_42580_ = Item.of("cooked_beef", 0);
    public static final Item f_42584_ = Item.of("ender_pearl", 0);
    public static final Item f_42619_ = Item.of("carrot", 0);
    public static final Item f_42740_ = Item.of("shield", 336);
    public static final Item f_42799_ = Item.of("oak_sapling", 0);
}
