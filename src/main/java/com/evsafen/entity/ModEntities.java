/*
 * Registers the airdrop crate entity type under the mod id through a Forge DeferredRegister.
 * AIRDROP_CRATE can only be resolved after ENTITIES has been registered, and AirdropCrateEntity's
 * position constructor relies on it.
 */
package com.evsafen.entity;

import com.evsafen.EvsaFen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, EvsaFen.MODID);

    /**
     * Builds the type from AirdropCrateEntity's (type, level) constructor in MobCategory.MISC,
     * with the id airdrop_crate used for both the registry entry and the builder.
     */
    public static final RegistryObject<EntityType<AirdropCrateEntity>> AIRDROP_CRATE =
            ENTITIES.register("airdrop_crate",
                    () -> EntityType.Builder.<AirdropCrateEntity>m_20704_(AirdropCrateEntity::new, MobCategory.MISC)
                            .m_20699_(1.0f, 1.8f)
                            .m_20702_(16)
                            .m_20717_(1)
                            .m_20712_("airdrop_crate"));
}
