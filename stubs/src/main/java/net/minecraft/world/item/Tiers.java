// Stand-in for Minecraft: net.minecraft.world.item.Tiers, written for this mod from its call sites.
package net.minecraft.world.item;

/**
 * Only iron and diamond, without Minecraft's mining level, enchantability or repair ingredient.
 */
public enum Tiers implements Tier {
    IRON(250, 6.0F, 2.0F),
    DIAMOND(1561, 8.0F, 3.0F);

    private final int uses;
    private final float speed;
    private final float damage;

    Tiers(int uses, float speed, float damage) {
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }
}
