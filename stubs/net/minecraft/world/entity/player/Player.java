// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public String getName() { return name; }

    public Inventory m_150109_() { return inventory; }

    /** The first hotbar slot is the one held. */
    @Override
    public ItemStack m_21205_() { return inventory.m_8020_(0); }
}
