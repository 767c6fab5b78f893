/*
 * An iron-tier pickaxe with 300 durability whose main-hand attribute map holds only one
 * attack-damage modifier of 5.0, added as ADDITION. Its mining speed is 6.0 on blocks in tag
 * f_144282_ and 1.0 on all others. Like the other bronze tools, it listens for its own destruction
 * and drops a broken-item stack. Unlike them, it spawns that stack directly as an ItemEntity
 * instead of going through ToolHelper. Repair takes IC2Items.INGOT_BRONZE.
 */
package jp.zenranor.ic2c_aet.item.bronze;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import ic2.core.platform.registries.IC2Items;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ItemBronzePickaxe extends PickaxeItem {
	/**
	 * Built once in the constructor and returned for the main hand, in place of the map the
	 * superclass builds from the arguments 1 and -1.50F.
	 */
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;
	/**
	 * Used by m_8102_. A field initialised to a constant, so it is the same for every instance.
	 */
	protected final float destroySpeed = 6.0F;
	/**
	 * Used both as the modifier amount and as the return of m_41008_, so changing it changes both.
	 */
	private final float attackDamage = 5.0F;
	private final float attackSpeed = 5.0F;
	private final ItemStack brokenItem;

	public ItemBronzePickaxe(Item.Properties properties, Item brokenitem) {
		super(Tiers.IRON, 1, -1.50F, properties.m_41503_(300));
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		// f_41374_ is the superclass's identifier for the modifier. The map holds only this one
		// entry, so the main hand carries no attack-speed modifier from this item.
		builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", this.attackDamage,
				AttributeModifier.Operation.ADDITION));
		this.defaultModifiers = builder.build();
		this.brokenItem = new ItemStack(brokenitem, 1);
		if (!brokenItem.m_41619_())
			MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onDestroyCurrentItem(PlayerDestroyItemEvent event) {
		ItemStack currentItem = event.getOriginal();
		// Ignores empty stacks and stacks of other items, so only this pickaxe's destruction leads
		// to a drop.
		if (currentItem.m_41619_() || currentItem.m_41720_() != this) {
			return;
		}

		Player playerIn = event.getEntity();
		Level level = playerIn.f_19853_;

		if (!level.f_46443_) {
			if (!brokenItem.m_41619_()) {
				// The entity is placed at the player's coordinates with no further spread, and it
				// is added to the level only where level.f_46443_ is false.
				ItemEntity entity = new ItemEntity(level, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(),
						brokenItem.m_41777_());
				level.m_7967_(entity);
			}
		}
	}

	@Override
	public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
		ItemStack stack = new ItemStack(IC2Items.INGOT_BRONZE, 1);
		if (!stack.m_41619_() && stack.m_41720_() == repair.m_41720_())
			return true;
		return false;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		// Other slots fall back to super. For example, the off hand gets whatever the superclass
		// returns, not the 5.0 damage entry.
		return (slot == EquipmentSlot.MAINHAND) ? this.defaultModifiers : super.m_7167_(slot);
	}

	public float m_8102_(ItemStack stack, BlockState state) {
		// A block state in tag f_144282_ gives 6.0, and any other state gives 1.0 whatever the
		// tier, so this pickaxe mines untagged blocks at base speed.
		return state.m_204336_(BlockTags.f_144282_) ? this.destroySpeed : 1.0F;
	}

	public float m_41008_() {
		return this.attackDamage;
	}

	public boolean isFull3D() {
		return true;
	}
}
