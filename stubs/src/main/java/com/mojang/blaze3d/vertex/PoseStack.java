// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    public float scale = 1.0F;

    public void pushPose() { saved.push(scale); }
    public void popPose() { scale = saved.pop(); }
    /**
     * Keeps one factor and ignores y and z, unlike Mojang's, which scales the pose matrix on all
     * three axes.
     */
    public void scale(float x, float y, float z) { scale *= x; }
}
