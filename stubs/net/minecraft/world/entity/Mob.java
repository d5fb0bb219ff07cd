// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private boolean persistenceRequired;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public void m_21530_() { this.persistenceRequired = true; }
}
