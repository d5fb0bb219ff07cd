/*
 * Registers two sound events through a Forge deferred register under the mod's id. Each
 * RegistryObject holds its event only after SOUNDS has run its registration, so reading a field
 * before then fails.
 */
package com.evsafen.sound;

import com.evsafen.EvsaFen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, EvsaFen.MODID);

    /**
     * The registered name and the ResourceLocation path use the same string, giving the id
     * modid:airdrop_plane; changing only one would split the registry entry from its event's
     * location.
     */
    public static final RegistryObject<SoundEvent> AIRDROP_PLANE =
        SOUNDS.register("airdrop_plane",
            () -> SoundEvent.m_262824_(new ResourceLocation(EvsaFen.MODID, "airdrop_plane")));

    public static final RegistryObject<SoundEvent> AIRDROP_LAND =
        SOUNDS.register("airdrop_land",
            () -> SoundEvent.m_262824_(new ResourceLocation(EvsaFen.MODID, "airdrop_land")));
}
