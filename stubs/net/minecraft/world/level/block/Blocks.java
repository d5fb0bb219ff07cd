// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The vanilla blocks that the mod names. */
public class Blocks {
    public static final Block f_49992_ = new Block("sand");
    public static final Block f_49994_ = new Block("gravel");
    public static final Block f_49995_ = new Block("gold_ore");
    public static final Block f_49996_ = new Block("iron_ore");
    public static final Block f_49997_ = new Block("coal_ore");
    public static final Block f_49998_ = new Block("nether_gold_ore");
    public static final Block f_49999_ = new Block("oak_log");
    public static final Block f_50000_ = new Block("spruce_log");
    public static final Block f_50001_ = new Block("birch_log");
    public static final Block f_50002_ = new Block("jungle_log");
    public static final Block f_50003_ = new Block("acacia_log");
    public static final Block f_50004_ = new Block("dark_oak_log");
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50041_ = new Block("white_wool");
    public static final Block f_50042_ = new Block("orange_wool");
    public static final Block f_50050_ = new Block("oak_leaves");
    public static final Block f_50059_ = new Block("lapis_ore");
    public static final Block f_50069_ = new Block("stone");
    public static final Block f_50080_ = new Block("obsidian");
    public static final Block f_50087_ = new Block("chest") {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
    };
    public static final Block f_50089_ = new Block("diamond_ore");
    public static final Block f_50096_ = new Block("magenta_wool");
    public static final Block f_50098_ = new Block("yellow_wool");
    public static final Block f_50099_ = new Block("lime_wool");
    public static final Block f_50100_ = new Block("pink_wool");
    public static final Block f_50103_ = new Block("cyan_wool");
    public static final Block f_50104_ = new Block("purple_wool");
    public static final Block f_50106_ = new Block("brown_wool");
    public static final Block f_50108_ = new Block("red_wool");
    public static final Block f_50109_ = new Block("black_wool");
    public static final Block f_50122_ = new Block("granite");
    public static final Block f_50129_ = new Block("clay");
    /**
     * Gets the stone sound here; Minecraft gives netherrack, the nether ores and the nylium blocks
     * sound types of their own.
     */
    public static final Block f_50134_ = new Block("netherrack");
    public static final Block f_50173_ = new Block("redstone_ore");
    public static final Block f_50228_ = new Block("diorite");
    /**
     * No block entity here, though Minecraft's end portal and its sculk sensor, catalyst and
     * shrieker each have one.
     */
    public static final Block f_50257_ = new Block("end_portal");
    public static final Block f_50258_ = new Block("end_portal_frame");
    public static final Block f_50259_ = new Block("end_stone");
    public static final Block f_50331_ = new Block("nether_quartz_ore");
    public static final Block f_50334_ = new Block("andesite");
    public static final Block f_50335_ = new Block("hay_block");
    public static final Block f_50440_ = new Block("grass_block");
    public static final Block f_50450_ = new Block("magma_block");
    public static final Block f_50451_ = new Block("nether_wart_block");
    /**
     * Has no block entity here, unlike Minecraft, where a barrel holds 27 slots like a chest.
     */
    public static final Block f_50618_ = new Block("barrel");
    public static final Block f_50690_ = new Block("warped_nylium");
    public static final Block f_50699_ = new Block("crimson_nylium");
    public static final Block f_50722_ = new Block("ancient_debris");
    public static final Block f_50723_ = new Block("crying_obsidian");
    public static final Block f_50730_ = new Block("blackstone");
    public static final Block f_50752_ = new Block("bedrock");
    public static final Block f_152467_ = new Block("deepslate_gold_ore");
    public static final Block f_152468_ = new Block("deepslate_iron_ore");
    public static final Block f_152469_ = new Block("deepslate_coal_ore");
    public static final Block f_152473_ = new Block("deepslate_redstone_ore");
    public static final Block f_152474_ = new Block("deepslate_diamond_ore");
    public static final Block f_152496_ = new Block("tuff");
    public static final Block f_152500_ = new Block("sculk_sensor");
    public static final Block f_152505_ = new Block("copper_ore");
    public static final Block f_152506_ = new Block("deepslate_copper_ore");
    public static final Block f_152544_ = new Block("moss_block");
    /**
     * Deepslate, its ores, tuff and moss get the stone sound here, but each has its own in
     * Minecraft.
     */
    public static final Block f_152550_ = new Block("deepslate");
    public static final Block f_220855_ = new Block("sculk");
    public static final Block f_220857_ = new Block("sculk_catalyst");
    public static final Block f_220858_ = new Block("sculk_shrieker");
}
