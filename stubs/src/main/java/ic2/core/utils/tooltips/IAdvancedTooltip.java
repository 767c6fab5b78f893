// Stand-in for IC2 Classic: ic2.core.utils.tooltips.IAdvancedTooltip, written for this mod from its call sites.
package ic2.core.utils.tooltips;

public interface IAdvancedTooltip {

}
