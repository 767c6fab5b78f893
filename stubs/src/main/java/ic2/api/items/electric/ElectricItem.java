// Stand-in for IC2 Classic: ic2.api.items.electric.ElectricItem, written for this mod from its call sites.
package ic2.api.items.electric;

public class ElectricItem {

}
