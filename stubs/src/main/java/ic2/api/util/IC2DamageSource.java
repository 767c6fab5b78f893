// Stand-in for IC2 Classic: ic2.api.util.IC2DamageSource, written for this mod from its call sites.
package ic2.api.util;

import net.minecraft.world.damagesource.DamageSource;

public class IC2DamageSource {
    // electric shocks (tesla coils, electrified blocks); armour does not stop it
    public static final DamageSource ELECTRICITY = new DamageSource("electricity").m_19380_();
}
