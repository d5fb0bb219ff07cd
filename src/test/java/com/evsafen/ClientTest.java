/*
 * Checks the client side of the mod without a window. The airdrop crate renderer, taken from the
 * client's renderer map by entity type, prints each block it draws as a "[render]" line with an
 * offset and a scale, and the tests compare that text. The last test checks the banner widget
 * added to the create-world screen and that another screen gets no widgets.
 */
package com.evsafen;

import com.evsafen.entity.AirdropCrateEntity;
import com.evsafen.entity.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest extends ModTestBase {

    @SuppressWarnings("unchecked")
    private String render(int type, int tickCount) {
        EntityRendererProvider<AirdropCrateEntity> provider =
                (EntityRendererProvider<AirdropCrateEntity>) Minecraft.m_91087_().renderers.get(ModEntities.AIRDROP_CRATE.get());
        EntityRenderer<AirdropCrateEntity> renderer = provider.create(new EntityRendererProvider.Context());
        AirdropCrateEntity crate = new AirdropCrateEntity(level, 0, 0, 0, type);
        crate.f_19797_ = tickCount;
        output();
        renderer.m_7392_(crate, 0, 0, new PoseStack(), new MultiBufferSource() { }, 0);
        return output();
    }

    @Test
    void theCrateIsDrawnFromItsTypesBlocks() {
        assertEquals("[render] minecraft:chest at -0.50 0.00 -0.50 scale 1.00 1.00 1.00\n"
                + "[render] minecraft:yellow_wool at -0.85 1.40 -0.85 scale 1.70 0.40 1.70\n"
                + "[render] minecraft:orange_wool at -0.60 1.70 -0.60 scale 1.20 0.25 1.20\n", render(2, 0));
    }

    @Test
    void deliveryAndUnknownTypesPickTheirBlocks() {
        // Types 10 to 14 all draw a hay_block base with lime_wool, and each type has its own
        // canopy colour; 13 and 14 share brown_wool. Type 7 draws a barrel, as type 1 does below.
        String[] canopies = {"white_wool", "pink_wool", "magenta_wool", "brown_wool", "brown_wool"};
        for (int type = 10; type <= 14; type++) {
            String out = render(type, 0);
            assertTrue(out.startsWith("[render] minecraft:hay_block") && out.contains(canopies[type - 10]) && out.contains("lime_wool"), out);
        }
        assertTrue(render(7, 0).startsWith("[render] minecraft:barrel"));
    }

    @Test
    void theCrateSpinsAndSways() {
        // 60 ticks: a quarter turn about y, and a sway of 4 sin(6) degrees about z.
        assertTrue(render(1, 60).startsWith("[render] minecraft:barrel at -0.50 0.01 0.50 scale 1.00 1.00 1.00"));
    }

    @Test
    void theCreateWorldScreenShowsTheInactiveBanner() {
        // The banner is 260 wide on a 427-wide screen, so it sits at x = (427 - 260) / 2 = 83 with
        // integer division.
        Minecraft.m_91087_().setScreen(new CreateWorldScreen(), 427, 240);
        assertEquals("Button \"§a§l★ EvsaFen: Boşluk Dünyası Aktif ★\" x=83 y=26 260x20 inactive",
                Minecraft.m_91087_().getScreen().children().get(0).toString());
        Minecraft.m_91087_().setScreen(new Screen(Component.m_237113_("Options")) { }, 427, 240);
        assertTrue(Minecraft.m_91087_().getScreen().children().isEmpty());
    }
}
