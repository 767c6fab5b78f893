// Stand-in for IC2 Classic: ic2.core.item.wearable.modules.BaseModuleItem, written for this mod from its call sites.
package ic2.core.item.wearable.modules;

public class BaseModuleItem {

}
