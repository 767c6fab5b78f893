// Stand-in for Minecraft: net.minecraft.world.level.material.Material, written for this mod from its call sites.
package net.minecraft.world.level.material;

/**
 * Material stub with only liquid, solid and flammable flags, and the name argument unused;
 * Minecraft's materials also hold map colour, push reaction, replaceability and whether they block
 * motion.
 */
public final class Material {
    // AIR
    public static final Material f_76296_ = new Material("air", false, false, false);
    // PORTAL
    public static final Material f_76298_ = new Material("portal", false, false, false);
    // WATER
    public static final Material f_76305_ = new Material("water", true, false, false);
    // LAVA
    public static final Material f_76307_ = new Material("lava", true, false, false);
    // TOP_SNOW (snow layers and blocks)
    public static final Material f_76308_ = new Material("snow", false, true, false);
    // FIRE
    public static final Material f_76309_ = new Material("fire", false, false, false);
    // DECORATION
    public static final Material f_76310_ = new Material("decoration", false, false, false);
    // WEB
    public static final Material f_76311_ = new Material("web", false, false, false);
    // BAMBOO
    public static final Material f_76271_ = new Material("bamboo", false, true, true);
    // EXPLOSIVE
    public static final Material f_76273_ = new Material("explosive", false, true, true);
    // LEAVES
    public static final Material f_76274_ = new Material("leaves", false, true, true);
    // GLASS
    public static final Material f_76275_ = new Material("glass", false, true, false);
    // ICE
    public static final Material f_76276_ = new Material("ice", false, true, false);
    // DIRT
    public static final Material f_76314_ = new Material("dirt", false, true, false);
    // GRASS
    public static final Material f_76315_ = new Material("grass", false, true, false);
    // ICE_SOLID
    public static final Material f_76316_ = new Material("ice_solid", false, true, false);
    // SAND
    public static final Material f_76317_ = new Material("sand", false, true, false);
    // STONE
    public static final Material f_76278_ = new Material("stone", false, true, false);
    // METAL
    public static final Material f_76279_ = new Material("metal", false, true, false);
    // WOOD
    public static final Material f_76320_ = new Material("wood", false, true, true);
    // NETHER_WOOD
    public static final Material f_76321_ = new Material("nether_wood", false, true, false);
    // POWDER_SNOW
    public static final Material f_164532_ = new Material("powder_snow", false, false, false);

    private final boolean liquid;
    private final boolean solid;
    private final boolean flammable;

    private Material(String name, boolean liquid, boolean solid, boolean flammable) {
        this.liquid = liquid;
        this.solid = solid;
        this.flammable = flammable;
    }

    // isLiquid
    public boolean m_76332_() {
        return liquid;
    }

    // isSolid
    public boolean m_76333_() {
        return solid;
    }

    // isFlammable
    public boolean m_76335_() {
        return flammable;
    }
}
