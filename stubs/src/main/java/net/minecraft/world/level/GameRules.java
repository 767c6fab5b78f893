// Stand-in for Minecraft: net.minecraft.world.level.GameRules, written for this mod from its call sites.
package net.minecraft.world.level;

public class GameRules {
    // doFireTick
    public static final Key<BooleanValue> f_46131_ = new Key<>(true);
    // mobGriefing
    public static final Key<BooleanValue> f_46132_ = new Key<>(true);

    // getBoolean: every rule keeps its default (no command changes it here)
    public boolean m_46207_(Key<BooleanValue> key) {
        return key.defaultValue;
    }

    public static final class Key<T> {
        private final boolean defaultValue;

        Key(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static class BooleanValue {
    }
}
