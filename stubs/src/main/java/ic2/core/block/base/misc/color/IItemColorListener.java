// Stand-in for IC2 Classic: ic2.core.block.base.misc.color.IItemColorListener, written for this mod from its call sites.
package ic2.core.block.base.misc.color;

public interface IItemColorListener {

}
