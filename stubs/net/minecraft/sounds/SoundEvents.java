// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11750_ = SoundEvent.m_262824_(new ResourceLocation("entity.chicken.ambient"));
    public static final SoundEvent f_11830_ = SoundEvent.m_262824_(new ResourceLocation("entity.cow.ambient"));
    public static final SoundEvent f_11928_ = SoundEvent.m_262824_(new ResourceLocation("entity.firework_rocket.blast"));
    public static final SoundEvent f_11934_ = SoundEvent.m_262824_(new ResourceLocation("entity.firework_rocket.twinkle"));
    public static final SoundEvent f_12018_ = SoundEvent.m_262824_(new ResourceLocation("entity.item.break"));
    public static final SoundEvent f_12233_ = SoundEvent.m_262824_(new ResourceLocation("entity.pig.ambient"));
    public static final SoundEvent f_12341_ = SoundEvent.m_262824_(new ResourceLocation("entity.sheep.ambient"));
    public static final SoundEvent f_12496_ = SoundEvent.m_262824_(new ResourceLocation("ui.toast.challenge_complete"));
}
