// Stand-in for Minecraft: com.mojang.blaze3d.vertex.PoseStack, written for this mod from its call sites.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Quaternion;

/** A stack of 4x4 pose matrices (row-major); each call changes the top one, as in the game. */
public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1});
    }

    /** pushPose */
    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    /** popPose */
    public void m_85849_() {
        if (stack.size() == 1) {
            throw new IllegalStateException("popPose() without pushPose()");
        }
        stack.pop();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        mul(new double[] {1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1});
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        mul(new double[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1});
    }

    /** mulPose */
    public void m_85845_(Quaternion q) {
        double x = q.i(), y = q.j(), z = q.k(), w = q.r();
        mul(new double[] {
                1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0,
                0, 0, 0, 1});
    }

    private void mul(double[] b) {
        double[] a = stack.pop();
        double[] c = new double[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                double s = 0;
                for (int n = 0; n < 4; n++) {
                    s += a[row * 4 + n] * b[n * 4 + col];
                }
                c[row * 4 + col] = s;
            }
        }
        stack.push(c);
    }

    /** Number of pushes not yet popped. */
    public int depth() {
        return stack.size() - 1;
    }
}
