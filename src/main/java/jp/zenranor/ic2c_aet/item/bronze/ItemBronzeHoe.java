/*
 * An iron-tier hoe with 300 durability, set through m_41503_, built like the other tools in this
 * package. When the hoe is destroyed, a Forge listener drops its broken-item stack at the player
 * through ToolHelper. The listener is registered only when that stack is not empty. Anvil repair
 * accepts IC2Items.INGOT_BRONZE.
 */
package jp.zenranor.ic2c_aet.item.bronze;

import ic2.core.platform.registries.IC2Items;

import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ItemBronzeHoe extends HoeItem {
	private final ItemStack brokenItem;

	public ItemBronzeHoe(Item.Properties properties, Item brokenitem) {
		super(Tiers.IRON, 1, -1.50F, properties.m_41503_(300));
		this.brokenItem = new ItemStack(brokenitem, 1);
		if (!brokenItem.m_41619_()) {
			// The instance itself is the subscriber, so one listener runs for each hoe created
			// with a non-empty broken item.
			MinecraftForge.EVENT_BUS.register(this);
		}
	}

	@SubscribeEvent
	public void onDestroyCurrentItem(PlayerDestroyItemEvent event) {
		ItemStack currentItem = event.getOriginal();
		// The event fires for any destroyed item, so stacks that are empty or of another item are
		// skipped.
		if (currentItem.m_41619_() || currentItem.m_41720_() != this) {
			return;
		}

		Player player = event.getEntity();
		Level level = player.f_19853_;

		// The drop is limited to the side where level.f_46443_ is false, which avoids a second
		// spawn on the other side.
		if (!level.f_46443_) {
			if (!brokenItem.m_41619_()) {
				ToolHelper.dropItemStackAsEntity(brokenItem.m_41777_(), level, player.m_20185_(), player.m_20186_(),
						player.m_20189_(), 10);
			}
		}
	}

	@Override
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
		ItemStack stack = new ItemStack(IC2Items.INGOT_BRONZE, 1);
		// Matches by item identity only. Stack size, tags and the damaged stack toRepair are not
		// considered.
		if (!stack.m_41619_() && stack.m_41720_() == repair.m_41720_())
			return true;
		return false;
	}

	public boolean isFull3D() {
		return true;
	}
}
