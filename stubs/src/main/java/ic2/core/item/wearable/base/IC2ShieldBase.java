// Stand-in for IC2 Classic: ic2.core.item.wearable.base.IC2ShieldBase, written for this mod from its call sites.
package ic2.core.item.wearable.base;

public class IC2ShieldBase {

}
