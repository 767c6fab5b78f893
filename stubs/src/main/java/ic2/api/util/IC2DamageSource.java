// Stand-in for IC2 Classic: ic2.api.util.IC2DamageSource, written for this mod from its call sites.
package ic2.api.util;

public class IC2DamageSource {

}
