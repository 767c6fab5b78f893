// Stand-in for Minecraft: net.minecraft.world.entity.projectile.Projectile, written for this mod from its call sites.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_37282_() {
        return owner != null && !owner.m_213877_() ? owner : null;
    }

    public boolean m_150171_(Entity entity) {
        return owner != null && entity.m_20148_().equals(owner.m_20148_());
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        Vec3 v = new Vec3(dir.f_82479_ + f_19796_.m_188583_() * 0.0075D * inaccuracy,
                dir.f_82480_ + f_19796_.m_188583_() * 0.0075D * inaccuracy,
                dir.f_82481_ + f_19796_.m_188583_() * 0.0075D * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        faceMotion(v);
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 dir = directionFrom(xRot + roll, yRot);
        m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    protected void faceMotion(Vec3 v) {
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, h)));
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    /**
     * Empty in this stub, while Minecraft first lets the struck block react to the projectile, as
     * a bell or target block does.
     */
    protected void m_8060_(BlockHitResult result) {
    }

    protected boolean m_5603_(Entity entity) {
        if (entity.m_5833_() || !entity.m_6084_() || !entity.m_6087_()) {
            return false;
        }
        // Before the projectile has left its owner, only the owner itself is skipped here, while
        // Minecraft also skips any entity in the same vehicle stack as the owner.
        return owner == null || leftOwner || entity != owner;
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) {
            leftOwner = owner == null || !overlaps(owner, 1.0D);
        }
        m_6075_();
    }

    // true when this entity's box, stretched along its motion, meets the other's box grown by grow
    protected boolean overlaps(Entity other, double grow) {
        Vec3 motion = m_20184_();
        double halfWidth = m_20205_() / 2, otherHalfWidth = other.m_20205_() / 2 + grow;
        return Math.min(m_20185_(), m_20185_() + motion.f_82479_) - halfWidth <= other.m_20185_() + otherHalfWidth
                && Math.max(m_20185_(), m_20185_() + motion.f_82479_) + halfWidth >= other.m_20185_() - otherHalfWidth
                && Math.min(m_20186_(), m_20186_() + motion.f_82480_) <= other.m_20186_() + other.m_20206_() + grow
                && Math.max(m_20186_(), m_20186_() + motion.f_82480_) + m_20206_() >= other.m_20186_() - grow
                && Math.min(m_20189_(), m_20189_() + motion.f_82481_) - halfWidth <= other.m_20189_() + otherHalfWidth
                && Math.max(m_20189_(), m_20189_() + motion.f_82481_) + halfWidth >= other.m_20189_() - otherHalfWidth;
    }

    // Fraction (0..1) of the way from a to b where the segment enters the entity's box grown by grow, or -1.
    protected static double segmentHits(Entity e, double grow, Vec3 a, Vec3 b) {
        double hw = e.m_20205_() / 2 + grow;
        double[] min = {e.m_20185_() - hw, e.m_20186_() - grow, e.m_20189_() - hw};
        double[] max = {e.m_20185_() + hw, e.m_20186_() + e.m_20206_() + grow, e.m_20189_() + hw};
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (p[i] < min[i] || p[i] > max[i]) {
                    return -1;
                }
            } else {
                double u = (min[i] - p[i]) / d[i], v = (max[i] - p[i]) / d[i];
                t0 = Math.max(t0, Math.min(u, v));
                t1 = Math.min(t1, Math.max(u, v));
                if (t0 > t1) {
                    return -1;
                }
            }
        }
        return t0;
    }

    // First block on the way from a to b that is neither air nor liquid (blocks count as full cubes), or null.
    protected BlockHitResult clipBlocks(Vec3 a, Vec3 b) {
        double[] p = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        int[] cell = {(int) Math.floor(p[0]), (int) Math.floor(p[1]), (int) Math.floor(p[2])};
        int[] step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d[i]);
            double edge = step[i] > 0 ? cell[i] + 1 - p[i] : p[i] - cell[i];
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : edge * tDelta[i];
        }
        while (true) {
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            double t = tMax[axis];
            if (t > 1.0) {
                return null;
            }
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = f_19853_.m_8055_(pos);
            // Any block that is neither air nor liquid stops the ray here, flowers and grass
            // included, while Minecraft clips against each block's collision shape, so its arrows
            // fly through such plants.
            if (!state.m_60795_() && !state.m_60767_().m_76332_()) {
                Direction face = axis == 0 ? (step[0] > 0 ? Direction.WEST : Direction.EAST)
                        : axis == 1 ? (step[1] > 0 ? Direction.DOWN : Direction.UP)
                        : (step[2] > 0 ? Direction.NORTH : Direction.SOUTH);
                Vec3 at = new Vec3(p[0] + d[0] * t, p[1] + d[1] * t, p[2] + d[2] * t);
                return new BlockHitResult(at, face, pos, false);
            }
        }
    }
}
