// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<FallingBlockEntity> f_20450_ = new EntityType<>("minecraft:falling_block", null);
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>("minecraft:item", null);
    public static final EntityType<Spider> f_20479_ = new EntityType<>("minecraft:spider", Spider::new);
    public static final EntityType<WanderingTrader> f_20494_ = new EntityType<>("minecraft:wandering_trader", WanderingTrader::new);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("minecraft:zombie", Zombie::new);
    public static final EntityType<Pig> f_20510_ = new EntityType<>("minecraft:pig", Pig::new);
    public static final EntityType<Sheep> f_20520_ = new EntityType<>("minecraft:sheep", Sheep::new);
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>("minecraft:skeleton", Skeleton::new);
    public static final EntityType<Player> f_20532_ = new EntityType<>("minecraft:player", null);
    public static final EntityType<Chicken> f_20555_ = new EntityType<>("minecraft:chicken", Chicken::new);
    public static final EntityType<Cow> f_20557_ = new EntityType<>("minecraft:cow", Cow::new);
    public static final EntityType<Creeper> f_20558_ = new EntityType<>("minecraft:creeper", Creeper::new);
    public static final EntityType<Warden> f_217015_ = new EntityType<>("minecraft:warden", Warden::new);

    private final String id;
    /**
     * A null factory, as for falling_block and item here, makes m_20615_ give null; the game has
     * factories for those two types.
     */
    private final EntityFactory<T> factory;

    public EntityType(String id, EntityFactory<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** A new entity of this type in the level, not yet added to it. */
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    @Override
    public String toString() { return id; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /**
         * Size, tracking range, update interval and category are dropped, so only the factory
         * reaches the built type, unlike the game's builder.
         */
        public Builder<T> m_20699_(float width, float height) { return this; }

        public Builder<T> m_20702_(int range) { return this; }

        public Builder<T> m_20717_(int interval) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(id, factory); }
    }
}
