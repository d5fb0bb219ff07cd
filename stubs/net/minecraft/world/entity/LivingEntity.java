// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override protected void m_8097_() { }
    @Override protected void m_7378_(CompoundTag tag) { }
    @Override protected void m_7380_(CompoundTag tag) { }

    /**
     * Always empty in this stub, unlike Minecraft, where it returns the stack held in the main
     * hand.
     */
    public ItemStack m_21205_() { return ItemStack.EMPTY; }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /** Lets clients show the item in that hand breaking. */
    public void m_21190_(InteractionHand hand) {
        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 0.8f, 1.0f);
    }
}
