// Stand-in for IC2 Classic: ic2.api.items.armor.IArmorModule, written for this mod from its call sites.
package ic2.api.items.armor;

public interface IArmorModule {

}
