// Stand-in for IC2 Classic: ic2.core.platform.registries.IC2Items, written for this mod from its call sites.
package ic2.core.platform.registries;

public class IC2Items {

}
