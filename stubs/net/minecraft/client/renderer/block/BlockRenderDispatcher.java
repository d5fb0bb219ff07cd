// Stand-in for Minecraft 1.20.1, not the game's code.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;

import java.util.Locale;

/** Draws nothing on screen: prints each block it is asked for with the pose's translation and scale. */
public class BlockRenderDispatcher {
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Vector3f t = poseStack.lastPose().getTranslation(new Vector3f());
        Vector3f s = poseStack.lastPose().getScale(new Vector3f());
        System.out.println(String.format(Locale.ROOT, "[render] %s at %.2f %.2f %.2f scale %.2f %.2f %.2f",
                state, t.x, t.y, t.z, s.x, s.y, s.z));
    }
}
