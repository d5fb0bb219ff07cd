package com.evsafen.client;

import com.evsafen.EvsaFen;
import com.evsafen.entity.ModEntities;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * EvsaFen Modu - İstemci Tarafı Kurulumları
 * Sınıflar Oyun Yüklenirken Client tarafında kayıt edilir.
 */
@Mod.EventBusSubscriber(modid = EvsaFen.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * Renderer registration happens on the mod bus. This subscriber is registered only on the
     * client, so renderer classes are not loaded on a dedicated server.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Airdrop Crate varlığımızın yükleme işlemini tanımlıyoruz
        event.registerEntityRenderer(ModEntities.AIRDROP_CRATE.get(), AirdropCrateRenderer::new);
    }

    /**
     * Screen events are posted on the Forge bus, not on the mod bus this class listens on, so the
     * nested class is registered there by hand. Registering the class object subscribes only its
     * static methods.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // İstemci tarafında ekran olaylarını (menü butonu ekleme vb.) kaydediyoruz
        MinecraftForge.EVENT_BUS.register(ClientScreenEvents.class);
    }

    /**
     * Dünya Oluşturma Ekranında AktifOneBlock Uyarısını / Banner Butonunu Ekler
     */
    public static class ClientScreenEvents {
        
        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            // Only the create-world screen gets the banner. It is 260 wide at x = width / 2 - 130,
            // so it sits centred: on a 427-wide screen, 213 - 130 = 83.
            Screen screen = event.getScreen();
            
            // Yarat (Create World) menüsünde olup olmadığımızı kontrol edelim
            if (screen instanceof CreateWorldScreen) {
                // Yeşil, kalın uyarı metni butonunu ekranın üst bölgesine ekleyelim
                Button oneBlockHeader = Button.m_253074_(
                        Component.m_237113_("§a§l★ EvsaFen: Boşluk Dünyası Aktif ★"),
                        (b) -> {})
                        .m_252987_(screen.f_96543_ / 2 - 130, 26, 260, 20)
                        .m_253136_();
                
                oneBlockHeader.f_93623_ = false; // Sadece gösterge metni, butona tıklanamaz yapalım
                event.addListener(oneBlockHeader);
            }
        }
    }
}
