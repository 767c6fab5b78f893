// Stand-in for IC2 Classic: ic2.api.items.electric.IElectricItem, written for this mod from its call sites.
package ic2.api.items.electric;

public interface IElectricItem {

}
