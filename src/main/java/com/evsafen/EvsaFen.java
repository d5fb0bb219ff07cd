package com.evsafen;

import com.evsafen.entity.ModEntities;
import com.evsafen.sound.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * EvsaFen Ana Mod Sınıfı
 * 
 * 11 aşamalı OneBlock macera modu
 * Özel eventler, mob teslimatları, hava yardımları
 */
@Mod(EvsaFen.MODID)
public class EvsaFen {
    
    public static final String MODID = "evsafen";
    public static final Logger LOGGER = LogUtils.getLogger();
    
    public EvsaFen() {
        // The mod bus carries registration events. The entity and sound registers must be attached
        // to it here, during construction, before those events fire.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Entity ve Sound kaydı
        ModEntities.ENTITIES.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        
        // Forge event bus üzerinde olay kaydı
        MinecraftForge.EVENT_BUS.register(this);
        
        LOGGER.info("EvsaFen mod initialized successfully!");
    }
}
