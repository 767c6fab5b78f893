// Stand-in for IC2 Classic: ic2.core.utils.tooltips.IAdvancedTooltip, written for this mod from its call sites.
package ic2.core.utils.tooltips;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

// Items that write their tooltip through a ToolTipHelper.
public interface IAdvancedTooltip {
    void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper);
}
