// Stand-in for IC2 Classic: ic2.core.utils.math.geometry.Box, written for this mod from its call sites.
package ic2.core.utils.math.geometry;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

// The block positions whose cubes meet a box (inclusive bounds), x fastest, then z, then y.
public class Box implements Iterable<BlockPos> {
    public final int minX, minY, minZ, maxX, maxY, maxZ;

    public Box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static Box fromAABB(AABB box) {
        return new Box(floor(box.f_82288_), floor(box.f_82289_), floor(box.f_82290_),
                upper(box.f_82288_, box.f_82291_), upper(box.f_82289_, box.f_82292_), upper(box.f_82290_, box.f_82293_));
    }

    private static int floor(double v) {
        return (int) Math.floor(v);
    }

    // last block the box reaches into (a max lying on a block edge does not enter the next block)
    private static int upper(double min, double max) {
        return Math.max(floor(min), (int) Math.ceil(max) - 1);
    }

    @Override
    public Iterator<BlockPos> iterator() {
        return new Iterator<>() {
            private int x = minX, y = minY, z = minZ;

            @Override
            public boolean hasNext() {
                return y <= maxY && minX <= maxX && minZ <= maxZ;
            }

            @Override
            public BlockPos next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                BlockPos pos = new BlockPos(x, y, z);
                if (++x > maxX) {
                    x = minX;
                    if (++z > maxZ) {
                        z = minZ;
                        y++;
                    }
                }
                return pos;
            }
        };
    }
}
