// Stand-in for Minecraft 1.20.1, not the game's code.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Keeps only position matrices; the game's stack also keeps normal matrices.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }

    public void m_85849_() { poses.pop(); }

    public void m_85837_(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }

    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public Matrix4f lastPose() { return poses.peek(); }
}
