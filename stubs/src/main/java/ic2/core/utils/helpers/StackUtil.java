// Stand-in for IC2 Classic: ic2.core.utils.helpers.StackUtil, written for this mod from its call sites.
package ic2.core.utils.helpers;

public class StackUtil {

}
