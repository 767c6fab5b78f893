// Stand-in for IC2 Classic: ic2.core.utils.math.geometry.Box, written for this mod from its call sites.
package ic2.core.utils.math.geometry;

public class Box {

}
