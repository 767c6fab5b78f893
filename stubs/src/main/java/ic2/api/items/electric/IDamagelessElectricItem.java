// Stand-in for IC2 Classic: ic2.api.items.electric.IDamagelessElectricItem, written for this mod from its call sites.
package ic2.api.items.electric;

// Marker: the item spends energy instead of durability.
public interface IDamagelessElectricItem extends IElectricItem {
}
