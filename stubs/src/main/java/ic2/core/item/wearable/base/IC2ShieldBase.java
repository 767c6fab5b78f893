// Stand-in for IC2 Classic: ic2.core.item.wearable.base.IC2ShieldBase, written for this mod from its call sites.
package ic2.core.item.wearable.base;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

// IC2's shield: raised only when it can block.
public class IC2ShieldBase extends ShieldItem {
    public IC2ShieldBase(String itemName, Item.Properties props) {
        super(props);
    }

    public boolean canBlock(ItemStack stack, LivingEntity entity) {
        return true;
    }

    // a blocked hit of the given strength (the mod's shields pay it themselves)
    public void damageShield(ItemStack stack, int amount, LivingEntity entity) {
    }

    // the shield's texture (the mod's shields name their own)
    public ResourceLocation getTexture(ItemStack stack) {
        return null;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!canBlock(stack, player)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        return super.m_7203_(level, player, hand);
    }
}
