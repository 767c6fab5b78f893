/*
 * An item that turns into another: when the overridden m_7203_ runs, it spawns the stored
 * assembled stack at the player's position as an ItemEntity, records a stat for this item, and
 * takes one from the held stack unless the player's ability flag f_35937_ is set. The spawn
 * happens only where level.f_46443_ is false, while the stat and the shrink run on both sides.
 */
package jp.zenranor.ic2c_aet.item.bronze;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemAssemblyKit extends Item {
	public static final String UNLOCALIZED_NAME = "itemAssemblyKit";
	public static final String NAME = "AssemblyKit";
	private final ItemStack assembled;

	public ItemAssemblyKit(Item.Properties properties, Item assembled) {
		super(properties);
		// These calls change the properties object after super has already received it. m_41503_
		// and m_41487_ are the calls that PropertiesBuilder.build makes for max damage and max
		// stack size.
		properties.m_41503_(0);
		properties.m_41487_(128);
		properties.setNoRepair();
		// Holds one of the assembled item. Each use hands the entity assembled.m_41777_() rather
		// than this field.
		this.assembled = new ItemStack(assembled, 1);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);

		if (!level.f_46443_) {
			ItemEntity entity = new ItemEntity(level, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), assembled.m_41777_());
			level.m_7967_(entity);
		}

		playerIn.m_36246_(Stats.f_12982_.m_12902_(this));

		// Using the kit with a stack of 3 leaves 2, or leaves 3 when f_35937_ is true.
		if (!playerIn.m_150110_().f_35937_) {
			stack.m_41774_(1);
		}

		return InteractionResultHolder.m_19092_(stack, level.m_5776_());
	}
}
