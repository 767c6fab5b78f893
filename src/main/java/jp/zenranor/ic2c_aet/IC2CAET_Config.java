/*
 * Builds the mod's Forge config specs in a static initializer; each Builder.configure call
 * constructs a value-holder class and returns it paired with the finished spec. The Common holder
 * defines tool limits, terrain-damage toggles for explosive modes and arrow despawn times under a
 * "Tool" section. The Client holder defines an empty "general" section. Code reads settings
 * through COMMON's fields, whose values come from the loaded config file once the spec is
 * registered.
 */
package jp.zenranor.ic2c_aet;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class IC2CAET_Config{
    static final ForgeConfigSpec COMMON_SPEC;
    static final ForgeConfigSpec CLIENT_SPEC;
    public static final Common COMMON;
    public static final Client CLIENT;

    static {
        // configure hands the builder to the Common constructor and then builds the spec from what
        // that constructor defined, so the holder's fields and the spec describe the same keys.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = specPair.getLeft();
        COMMON_SPEC = specPair.getRight();
        final Pair<Client, ForgeConfigSpec> clientSpecPair = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT = clientSpecPair.getLeft();
        CLIENT_SPEC = clientSpecPair.getRight();
    }

    public static final class Common {
        //IntValue
        public final ForgeConfigSpec.IntValue drill_vienMax;
        public final ForgeConfigSpec.IntValue chainsaw_treecutMax;
        //BooleanValue
        public final ForgeConfigSpec.BooleanValue bow_terrain_damage;
        public final ForgeConfigSpec.BooleanValue lance_terrain_damage;
        public final ForgeConfigSpec.BooleanValue agito_terrain_damage;
        public final ForgeConfigSpec.BooleanValue xgun_terrain_damage;
        public final ForgeConfigSpec.BooleanValue xshotgun_terrain_damage;
        public final ForgeConfigSpec.BooleanValue zgun_terrain_damage;
        //IntValue
        public final ForgeConfigSpec.IntValue arrow_despawn_tick;
        public final ForgeConfigSpec.IntValue arrow_despawn_tick_light;

        /**
         * push opens the "Tool" section, and each define that follows in this constructor is
         * placed inside it.
         */
        private Common(final ForgeConfigSpec.Builder builder) {
            builder.push("Tool");
            // Range 0 to Integer.MAX_VALUE; Forge rejects a stored value outside the range and
            // falls back to the default of 128.
            drill_vienMax = builder
                    .comment("Drill: Maximum number of ores that can be mined at once.")
                    .defineInRange("drill_vienMax", 128, 0, Integer.MAX_VALUE);
            chainsaw_treecutMax = builder
                    .comment("Chainsaw: Maximum number of wood blocks that can be cut at once")
                    .defineInRange("chainsaw_treecutMax", 256, 0, Integer.MAX_VALUE);
            bow_terrain_damage = builder
                    .comment("Bow: Explosive mode with terrain damage enabled.")
                    .define("obow_terrain_damage", false);
            lance_terrain_damage = builder
                    .comment("Lance : Explosive mode with terrain damage enabled.")
                    .define("lance_terrain_damage", false);
            agito_terrain_damage = builder
                    .comment("AGITO : Explosive mode with terrain damage enabled.")
                    .define("agito_terrain_damage", false);
            // The three gun toggles default to true, while the bow, lance and AGITO toggles
            // default to false.
            xgun_terrain_damage = builder
                    .comment("X-GUN : Explosive mode with terrain damage enabled.")
                    .define("xgun_terrain_damage", true);
            xshotgun_terrain_damage = builder
                    .comment("X-ShotGUN : Explosive mode with terrain damage enabled.")
                    .define("xshotgun_terrain_damage", true);
            zgun_terrain_damage = builder
                    .comment("Z-GUN : Explosive mode with terrain damage enabled.")
                    .define("zgun_terrain_damage", true);
            // Defaults to 10 with a minimum of 0; the neighbouring glowing-arrow entry defaults to
            // 60.
            arrow_despawn_tick = builder
                    .comment("Arrow despawn time [sec]")
                    .defineInRange("arrow_despawn_tick", 10, 0, Integer.MAX_VALUE);
            arrow_despawn_tick_light = builder
                    .comment("Arrow (glowing) despawn time [sec]")
                    .defineInRange("arrow_despawn_tick_light", 60, 0, Integer.MAX_VALUE);
        }
    }


    public static final class Client {
        private Client(final ForgeConfigSpec.Builder builder) {
            // push directly followed by pop leaves an empty "general" section, so the client spec
            // holds no values.
            builder.push("general");
            builder.pop();
        }
    }
}
