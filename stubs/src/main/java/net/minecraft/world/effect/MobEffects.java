// Stand-in for Minecraft: net.minecraft.world.effect.MobEffects, written for this mod from its call sites.
package net.minecraft.world.effect;

/**
 * The stub MobEffect drops category and colour, and these constants add none of the attribute
 * modifiers the game attaches, such as slowness lowering movement speed.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 5926017);   // slowness
    public static final MobEffect f_19599_ = new MobEffect(MobEffectCategory.HARMFUL, 4866583);   // mining fatigue
    public static final MobEffect f_19604_ = new MobEffect(MobEffectCategory.HARMFUL, 5578058);   // nausea
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 14981690); // fire resistance
    public static final MobEffect f_19609_ = new MobEffect(MobEffectCategory.BENEFICIAL, 8356754); // invisibility
    public static final MobEffect f_19610_ = new MobEffect(MobEffectCategory.HARMFUL, 2039587);   // blindness
    public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL, 2039713); // night vision
    public static final MobEffect f_19612_ = new MobEffect(MobEffectCategory.HARMFUL, 5797459);   // hunger
    public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 4738376);   // weakness
    public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 5149489);   // poison
    public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL, 3484199);   // wither
    public static final MobEffect f_19619_ = new MobEffect(MobEffectCategory.NEUTRAL, 9740385);   // glowing
    public static final MobEffect f_19590_ = new MobEffect(MobEffectCategory.HARMFUL, 12624973);  // bad luck
    public static final MobEffect f_19594_ = new MobEffect(MobEffectCategory.NEUTRAL, 745784);    // bad omen
    public static final MobEffect f_216964_ = new MobEffect(MobEffectCategory.HARMFUL, 2696993);  // darkness
}
