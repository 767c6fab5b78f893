// Stand-in for IC2 Classic: ic2.core.platform.rendering.features.item.IColoredItemModel, written for this mod from its call sites.
package ic2.core.platform.rendering.features.item;

public interface IColoredItemModel {

}
