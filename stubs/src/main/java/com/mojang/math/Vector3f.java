// Stand-in for Minecraft: com.mojang.math.Vector3f, written for this mod from its call sites.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122225_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f f_122227_ = new Vector3f(0.0F, 0.0F, 1.0F);

    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public float z() {
        return z;
    }

    /** normalize: false (and unchanged) for a zero vector. */
    public boolean m_122278_() {
        float len2 = x * x + y * y + z * z;
        if (len2 < 1.0E-5F) {
            return false;
        }
        float inv = (float) (1.0 / Math.sqrt(len2));
        x *= inv;
        y *= inv;
        z *= inv;
        return true;
    }

    /** rotationDegrees: the rotation by the given degrees about this axis. */
    public Quaternion m_122240_(float degrees) {
        return new Quaternion(this, degrees, true);
    }
}
