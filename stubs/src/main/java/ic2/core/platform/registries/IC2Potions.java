// Stand-in for IC2 Classic: ic2.core.platform.registries.IC2Potions, written for this mod from its call sites.
package ic2.core.platform.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

// IC2's own effects, registered as ic2:<name>.
public class IC2Potions {
    public static final MobEffect RADIATION = register("radiation", new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331));
    public static final MobEffect SHAKY = register("shaky", new MobEffect(MobEffectCategory.HARMFUL, 0x8E8E8E));

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("ic2", name), effect);
        return effect;
    }
}
