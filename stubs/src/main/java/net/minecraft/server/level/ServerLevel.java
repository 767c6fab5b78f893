// Stand-in for Minecraft: net.minecraft.server.level.ServerLevel, written for this mod from its call sites.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    // an empty server-side overworld: air everywhere, game time 0, day, no rain
    public ServerLevel() {
        super(false);
    }

    // sendParticles
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return 1;
    }

    // getPlayers
    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities()) {
            if (e instanceof ServerPlayer p && !p.m_213877_() && filter.test(p)) {
                list.add(p);
            }
        }
        return list;
    }
}
