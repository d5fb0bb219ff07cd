/*
 * Holds a fixed table of eleven stages, built once in the static initializer, each with an id,
 * display name, target block count, boss bar colour and weighted block pool. Callers look a stage
 * up by id through getStage, which clamps out-of-range ids to the first or last stage, and then
 * draw blocks from it with getRandomBlock. Each pool's weights are summed once in the constructor,
 * so a draw needs only one roll and one cumulative scan. The shared STAGES list is private and
 * only filled by the static block, so the table is the same for every caller after class loading.
 */
package com.evsafen.stage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * OneBlock — Aşama Sistemi
 *
 * Her aşamanın kırması gereken blok sayısı ve spawn edilecek
 * blok havuzu farklılaşır. İleri aşamalarda nadir bloklar spawn olur.
 */
public class OneBlockStage {

    /**
     * Stage number starting at 1; getStage finds stages by list position, not by this field, so
     * each id has to match its insertion position in STAGES plus one.
     */
    private final int id;
    private final String name;           // Aşama ismi
    /**
     * Ranges from 100 for stages 9 and 10 up to 1300 for stage 6, with stage 11 set to 999999.
     */
    private final int targetBlocks;      // Bu aşamada kırılması gereken blok sayısı
    private final BossEvent.BossBarColor barColor;  // Boss bossbar rengi
    /**
     * Stored as given rather than copied; every table entry passes a List.of list, which cannot be
     * modified, so those pools stay fixed.
     */
    private final List<WeightedBlock> blocks; // Ağırlıklı blok listesi
    /**
     * Sum of all weights, computed once: 100 for stages 1, 2, 7, 8, 9 and 10, 109 for stage 3, 105
     * for 4, 104 for 5, 106 for 6 and 132 for 11, so weights are relative odds, not percentages.
     */
    private final int totalWeight;

    /**
     * Pairs a block with its relative weight; in stage 5 the weight-1 entry has odds of 1 in 104.
     * A weight of zero leaves the block listed but never picked, because the running sum does not
     * grow at that entry.
     */
    public record WeightedBlock(Block block, int weight) {}

    /**
     * No argument checks are made; a null blocks list throws in the summing loop, and an empty one
     * gives a total of 0, which getRandomBlock treats as having no pool.
     */
    public OneBlockStage(int id, String name, int targetBlocks,
                         BossEvent.BossBarColor barColor, List<WeightedBlock> blocks) {
        this.id = id;
        this.name = name;
        this.targetBlocks = targetBlocks;
        this.barColor = barColor;
        this.blocks = blocks;
        int total = 0;
        // Weights are added as given, negatives included, so a pool can sum to zero or below, the
        // case getRandomBlock guards against.
        for (WeightedBlock wb : blocks) total += wb.weight();
        this.totalWeight = total;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    /**
     * Read by callers as the number of breaks this stage asks for; the class itself never compares
     * progress against it.
     */
    public int getTargetBlocks() { return targetBlocks; }
    /**
     * Colours repeat across stages, for example GREEN for 1 and 6 and RED for 4 and 7, so the
     * colour alone does not identify a stage.
     */
    public BossEvent.BossBarColor getBarColor() { return barColor; }

    /**
     * Ağırlıklı rastgele blok döndürür
     */
    public Block getRandomBlock(RandomSource random) {
        // An empty pool or a non-positive total returns the same block that heads stage 1's pool
        // without rolling, so no roll is made with a bound of zero or below.
        if (blocks.isEmpty() || totalWeight <= 0) return Blocks.f_50440_;

        // The roll is drawn with totalWeight as its bound and turned into an entry by the running
        // sum below.
        int roll = random.m_188503_(totalWeight);
        int current = 0;
        // Each entry owns the range from the previous running sum up to its new one; in stage 1
        // (weights 35, 30, 25, 10) rolls 0 to 34 pick the first block, 35 to 64 the second, 65 to
        // 89 the third and 90 to 99 the fourth.
        for (WeightedBlock wb : blocks) {
            current += wb.weight();
            // Strict less-than matters: a roll of exactly 35 is not below the first sum of 35, so
            // it falls through to the second entry, keeping each entry's share equal to its
            // weight.
            if (roll < current) return wb.block();
        }

        // Fallback (teorik olarak gelmemeli)
        return blocks.get(0).block();
    }

    // ============================================================
    // AŞAMA TANIMLARI (11 Aşama)
    // ============================================================

    private static final List<OneBlockStage> STAGES = new ArrayList<>();

    static {
        // STAGE 1 — Başlangıç (150 blok)
        STAGES.add(new OneBlockStage(1, "Başlangıç Aşaması", 150, BossEvent.BossBarColor.GREEN, List.of(
            new WeightedBlock(Blocks.f_50440_, 35),
            new WeightedBlock(Blocks.f_50069_, 30),
            new WeightedBlock(Blocks.f_49999_, 25),
            new WeightedBlock(Blocks.f_50050_, 10)
        )));

        // STAGE 2 — Temel Erzak (200 blok)
        STAGES.add(new OneBlockStage(2, "Temel Erzak Aşaması", 200, BossEvent.BossBarColor.BLUE, List.of(
            new WeightedBlock(Blocks.f_50440_, 20),
            new WeightedBlock(Blocks.f_50069_, 20),
            new WeightedBlock(Blocks.f_49999_, 20),
            new WeightedBlock(Blocks.f_50050_, 10),
            new WeightedBlock(Blocks.f_50335_, 10),
            new WeightedBlock(Blocks.f_49992_, 10),
            new WeightedBlock(Blocks.f_49994_, 10)
        )));

        // STAGE 3 — Odun (500 blok)
        STAGES.add(new OneBlockStage(3, "Odun Aşaması", 500, BossEvent.BossBarColor.YELLOW, List.of(
            new WeightedBlock(Blocks.f_50440_, 8),
            new WeightedBlock(Blocks.f_50069_, 8),
            new WeightedBlock(Blocks.f_49992_, 5),
            new WeightedBlock(Blocks.f_49994_, 5),
            new WeightedBlock(Blocks.f_49999_, 9),
            new WeightedBlock(Blocks.f_50000_, 9),
            new WeightedBlock(Blocks.f_50004_, 9),
            new WeightedBlock(Blocks.f_50001_, 9),
            new WeightedBlock(Blocks.f_50002_, 9),
            new WeightedBlock(Blocks.f_50003_, 9),
            new WeightedBlock(Blocks.f_50050_, 7),
            new WeightedBlock(Blocks.f_50335_, 6),
            new WeightedBlock(Blocks.f_50129_, 8),
            new WeightedBlock(Blocks.f_152544_, 8)
        )));

        // STAGE 4 — Maden (850 blok)
        STAGES.add(new OneBlockStage(4, "Maden Aşaması", 850, BossEvent.BossBarColor.RED, List.of(
            new WeightedBlock(Blocks.f_50440_, 7),
            new WeightedBlock(Blocks.f_50069_, 13),
            new WeightedBlock(Blocks.f_49999_, 6),
            new WeightedBlock(Blocks.f_50001_, 5),
            new WeightedBlock(Blocks.f_50000_, 5),
            new WeightedBlock(Blocks.f_50050_, 5),
            new WeightedBlock(Blocks.f_50335_, 5),
            new WeightedBlock(Blocks.f_49992_, 4),
            new WeightedBlock(Blocks.f_49994_, 4),
            new WeightedBlock(Blocks.f_49997_, 14),
            new WeightedBlock(Blocks.f_49996_, 12),
            new WeightedBlock(Blocks.f_152505_, 10),
            new WeightedBlock(Blocks.f_50122_, 5),
            new WeightedBlock(Blocks.f_50334_, 5),
            new WeightedBlock(Blocks.f_50228_, 5)
        )));

        // STAGE 5 — Derin Madenler (1000 blok)
        STAGES.add(new OneBlockStage(5, "Derin Madenler Aşaması", 1000, BossEvent.BossBarColor.PURPLE, List.of(
            new WeightedBlock(Blocks.f_50440_, 8),
            new WeightedBlock(Blocks.f_152550_, 24),
            new WeightedBlock(Blocks.f_49999_, 5),
            new WeightedBlock(Blocks.f_50001_, 4),
            new WeightedBlock(Blocks.f_50050_, 4),
            new WeightedBlock(Blocks.f_50335_, 4),
            new WeightedBlock(Blocks.f_49997_, 9),
            new WeightedBlock(Blocks.f_152469_, 1),
            new WeightedBlock(Blocks.f_152506_, 12),
            new WeightedBlock(Blocks.f_152468_, 12),
            new WeightedBlock(Blocks.f_152467_, 8),
            new WeightedBlock(Blocks.f_152473_, 8),
            new WeightedBlock(Blocks.f_152474_, 5)
        )));

        // STAGE 6 — Hazırlık (1300 blok)
        STAGES.add(new OneBlockStage(6, "Hazırlık Aşaması", 1300, BossEvent.BossBarColor.GREEN, List.of(
            new WeightedBlock(Blocks.f_152550_, 20),
            new WeightedBlock(Blocks.f_49999_, 6),
            new WeightedBlock(Blocks.f_50001_, 6),
            new WeightedBlock(Blocks.f_50335_, 6),
            new WeightedBlock(Blocks.f_50050_, 6),
            new WeightedBlock(Blocks.f_152496_, 10),
            new WeightedBlock(Blocks.f_50122_, 6),
            new WeightedBlock(Blocks.f_50334_, 6),
            new WeightedBlock(Blocks.f_50228_, 6),
            new WeightedBlock(Blocks.f_152469_, 6),
            new WeightedBlock(Blocks.f_152506_, 7),
            new WeightedBlock(Blocks.f_152468_, 7),
            new WeightedBlock(Blocks.f_152467_, 5),
            new WeightedBlock(Blocks.f_152473_, 5),
            new WeightedBlock(Blocks.f_152474_, 4)
        )));

        // STAGE 7 — Nether Başlangıç (700 blok)
        STAGES.add(new OneBlockStage(7, "Nether Aşaması", 700, BossEvent.BossBarColor.RED, List.of(
            new WeightedBlock(Blocks.f_152550_, 10),
            new WeightedBlock(Blocks.f_49999_, 5),
            new WeightedBlock(Blocks.f_50001_, 5),
            new WeightedBlock(Blocks.f_49997_, 6),
            new WeightedBlock(Blocks.f_152468_, 6),
            new WeightedBlock(Blocks.f_50134_, 25),
            new WeightedBlock(Blocks.f_50450_, 8),
            new WeightedBlock(Blocks.f_50080_, 5),
            new WeightedBlock(Blocks.f_50723_, 4),
            new WeightedBlock(Blocks.f_50730_, 10),
            new WeightedBlock(Blocks.f_50699_, 6),
            new WeightedBlock(Blocks.f_50690_, 6),
            new WeightedBlock(Blocks.f_50451_, 4)
        )));

        // STAGE 8 — Nether Derin (1250 blok)
        STAGES.add(new OneBlockStage(8, "Nether Madenleri Aşaması", 1250, BossEvent.BossBarColor.PURPLE, List.of(
            new WeightedBlock(Blocks.f_152550_, 8),
            new WeightedBlock(Blocks.f_49999_, 4),
            new WeightedBlock(Blocks.f_50001_, 4),
            new WeightedBlock(Blocks.f_49997_, 6),
            new WeightedBlock(Blocks.f_152468_, 6),
            new WeightedBlock(Blocks.f_50134_, 22),
            new WeightedBlock(Blocks.f_50450_, 8),
            new WeightedBlock(Blocks.f_50080_, 6),
            new WeightedBlock(Blocks.f_50723_, 4),
            new WeightedBlock(Blocks.f_50730_, 10),
            new WeightedBlock(Blocks.f_49998_, 10),
            new WeightedBlock(Blocks.f_50331_, 9),
            new WeightedBlock(Blocks.f_50722_, 3)
        )));

        // STAGE 9 — Warden Aşaması (100 blok - hızlı)
        STAGES.add(new OneBlockStage(9, "Warden Aşaması", 100, BossEvent.BossBarColor.BLUE, List.of(
            new WeightedBlock(Blocks.f_50440_, 20),
            new WeightedBlock(Blocks.f_49999_, 15),
            new WeightedBlock(Blocks.f_50001_, 15),
            new WeightedBlock(Blocks.f_220855_, 25),
            new WeightedBlock(Blocks.f_220857_, 10),
            new WeightedBlock(Blocks.f_152500_, 10),
            new WeightedBlock(Blocks.f_220858_, 5)
        )));

        // STAGE 10 — End Aşaması (100 blok - hızlı)
        STAGES.add(new OneBlockStage(10, "End Aşaması", 100, BossEvent.BossBarColor.PINK, List.of(
            new WeightedBlock(Blocks.f_50440_, 25),
            new WeightedBlock(Blocks.f_50730_, 25),
            new WeightedBlock(Blocks.f_49999_, 25),
            new WeightedBlock(Blocks.f_50259_, 25)
        )));

        // STAGE 11 — Sonsuzluk (tüm bloklar karışık - oyun sonu)
        STAGES.add(new OneBlockStage(11, "Sonsuzluk Aşaması", 999999, BossEvent.BossBarColor.YELLOW, List.of(
            new WeightedBlock(Blocks.f_50440_, 10),
            new WeightedBlock(Blocks.f_50069_, 10),
            new WeightedBlock(Blocks.f_152550_, 10),
            new WeightedBlock(Blocks.f_49999_, 5),
            new WeightedBlock(Blocks.f_50000_, 4),
            new WeightedBlock(Blocks.f_50001_, 4),
            new WeightedBlock(Blocks.f_50002_, 4),
            new WeightedBlock(Blocks.f_50003_, 4),
            new WeightedBlock(Blocks.f_50004_, 4),
            new WeightedBlock(Blocks.f_50050_, 5),
            new WeightedBlock(Blocks.f_50335_, 5),
            new WeightedBlock(Blocks.f_50129_, 5),
            new WeightedBlock(Blocks.f_152544_, 5),
            new WeightedBlock(Blocks.f_50122_, 3),
            new WeightedBlock(Blocks.f_50334_, 3),
            new WeightedBlock(Blocks.f_50228_, 3),
            new WeightedBlock(Blocks.f_152496_, 4),
            new WeightedBlock(Blocks.f_49997_, 5),
            new WeightedBlock(Blocks.f_49996_, 5),
            new WeightedBlock(Blocks.f_152505_, 4),
            new WeightedBlock(Blocks.f_49995_, 3),
            new WeightedBlock(Blocks.f_50173_, 3),
            new WeightedBlock(Blocks.f_50059_, 3),
            new WeightedBlock(Blocks.f_50089_, 2),
            new WeightedBlock(Blocks.f_152469_, 4),
            new WeightedBlock(Blocks.f_152468_, 4),
            new WeightedBlock(Blocks.f_152506_, 3),
            new WeightedBlock(Blocks.f_152467_, 3),
            new WeightedBlock(Blocks.f_152473_, 3),
            new WeightedBlock(Blocks.f_152474_, 2)
        )));
    }

    /**
     * Stage ID'sine göre stage döndürür
     */
    public static OneBlockStage getStage(int stageId) {
        // Ids below 1, including 0 and negatives, clamp to stage 1, so a missing or reset stage
        // number still yields a usable stage.
        if (stageId < 1) return STAGES.get(0);
        // Ids past the table clamp to the last stage, so getStage(12) or any higher id keeps
        // returning stage 11 with its 999999 target.
        if (stageId > STAGES.size()) return STAGES.get(STAGES.size() - 1);
        // Relies on stages being added in id order: id n sits at index n - 1, so getStage(7)
        // returns the entry built with id 7.
        return STAGES.get(stageId - 1);
    }

    /**
     * Toplam aşama sayısı
     */
    public static int getMaxStages() {
        // Returns 11 for the table built above, which is also the highest id getStage returns
        // unchanged rather than clamped.
        return STAGES.size();
    }
}
