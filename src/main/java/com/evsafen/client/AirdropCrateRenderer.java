/*
 * Draws an airdrop crate entity as three stacked block models: a base block, a wide flat canopy
 * and a smaller cap, each chosen by the entity's crate type. The whole stack spins and rocks based
 * on the entity's tick count plus the partial tick, so motion stays smooth between ticks. Each
 * inner part has its own pose bracket, so one part's offset and scale do not carry into the next.
 */
package com.evsafen.client;

import com.evsafen.entity.AirdropCrateEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AirdropCrateRenderer extends EntityRenderer<AirdropCrateEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public AirdropCrateRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.blockRenderer = Minecraft.m_91087_().m_91289_();
    }

    @Override
    public void m_7392_(AirdropCrateEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85836_();

        // Hafif yalpa (rock) ve rotasyon animasyonu yapalım
        float time = entity.f_19797_ + partialTicks;
        // The rock angle stays within -4..4. At time 0 it is 0, and it first peaks at 4 near time
        // 15.7, a quarter period of sin(0.1t).
        float sway = (float) Math.sin(time * 0.1F) * 4.0F;
        // The spin grows by 1.5 per tick without bound. It is applied before the sway, so the rock
        // happens in the already-spun frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 1.5F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(sway));

        // Bloğu x ve z eksenlerinde merkeze hizala
        poseStack.m_85837_(-0.5D, 0.0D, -0.5D);

        // Drop edilen sandığa göre yapı blokları seçiyoruz
        int type = entity.getCrateType();
        Block baseBlock;
        Block canopyBlock;
        Block topCapBlock;

        // Types 2 to 5 each pick a fixed trio. Any type of 10 or more shares one base and cap and
        // varies only the canopy (10, 11, 12, or anything higher). Every other value, including 1,
        // 0, negatives and 6 to 9, falls to the default trio.
        if (type == 2) {
            baseBlock = Blocks.f_50087_;
            canopyBlock = Blocks.f_50098_;
            topCapBlock = Blocks.f_50042_;
        } else if (type == 3) {
            baseBlock = Blocks.f_50134_;
            canopyBlock = Blocks.f_50104_;
            topCapBlock = Blocks.f_50109_;
        } else if (type == 4) {
            baseBlock = Blocks.f_220855_;
            canopyBlock = Blocks.f_50103_;
            topCapBlock = Blocks.f_50109_;
        } else if (type == 5) {
            baseBlock = Blocks.f_50259_;
            canopyBlock = Blocks.f_50096_;
            topCapBlock = Blocks.f_50104_;
        } else if (type >= 10) { // Hayvan Teslimat Sandıkları
            baseBlock = Blocks.f_50335_;
            canopyBlock = (type == 10) ? Blocks.f_50041_ : (type == 11) ? Blocks.f_50100_ : (type == 12) ? Blocks.f_50096_ : Blocks.f_50106_;
            topCapBlock = Blocks.f_50099_;
        } else { // Varsayılan sandık (type == 1 ve diğerleri)
            baseBlock = Blocks.f_50618_;
            canopyBlock = Blocks.f_50041_;
            topCapBlock = Blocks.f_50108_;
        }

        // 1. Taban
        this.blockRenderer.m_110912_(baseBlock.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);

        // 2. Üst Örtü Bloğu (1.7x1.7 genişlikte)
        poseStack.m_85836_();
        // The base already spans 0..1 after the earlier shift. This offset and scale make a
        // full-cube canopy span -0.35..1.35 horizontally, centred on 0.5 like the base, and
        // 1.4..1.8 vertically.
        poseStack.m_85837_(-0.35D, 1.4D, -0.35D);
        poseStack.m_85841_(1.7F, 0.4F, 1.7F);
        this.blockRenderer.m_110912_(canopyBlock.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();

        // 3. Tepe Dekoratif Kaidesi
        poseStack.m_85836_();
        // The cap spans -0.1..1.1 horizontally, again centred on 0.5, and 1.7..1.95 vertically, so
        // it overlaps the top of the canopy.
        poseStack.m_85837_(-0.10D, 1.7D, -0.10D);
        poseStack.m_85841_(1.2F, 0.25F, 1.2F);
        this.blockRenderer.m_110912_(topCapBlock.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();

        // Closes the bracket opened before the rotations, matching the call at the start of the
        // method.
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(AirdropCrateEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
