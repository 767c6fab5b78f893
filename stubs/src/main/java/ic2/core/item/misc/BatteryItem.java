// Stand-in for IC2 Classic: ic2.core.item.misc.BatteryItem, written for this mod from its call sites.
package ic2.core.item.misc;

public class BatteryItem {

}
