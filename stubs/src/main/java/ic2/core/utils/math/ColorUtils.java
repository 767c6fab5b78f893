// Stand-in for IC2 Classic: ic2.core.utils.math.ColorUtils, written for this mod from its call sites.
package ic2.core.utils.math;

public class ColorUtils {

}
