/*
 * Base for electric pickaxe-type drills that run on stored charge instead of durability. Item
 * damage becomes a charge drain, and setDamage writes or removes the Damage tag directly. The
 * charge bar and creative-tab stacks reuse the static helpers in ItemBaseElectricTool. breakBlock
 * lets a subclass mine extra blocks: each block is checked first, then one getEnergyCost(stack) is
 * paid through ElectricItem.MANAGER. Capacity, tier, transfer limit and provider flag are public
 * fields that subclasses set in their constructors, and the IElectricItem getters return them
 * whatever the stack.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.util.block.BlockUtil;
import jp.zenranor.ic2c_aet.util.block.mineALL;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public abstract class ItemBaseElectricMiningDrill extends PickaxeItem implements IElectricItem, IDamagelessElectricItem, IAdvancedTooltip, ILangHelper {

	/**
	 * NBT boolean key in the stack's tag; when it is true, m_142522_ returns false and the charge
	 * bar is hidden.
	 */
	public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";
	/**
	 * Defaults that subclass constructors overwrite after super(). The getters ignore the stack,
	 * so every stack of one item reports the same values.
	 */
	public int capacity = Integer.MAX_VALUE;
	public int tier = 1;
	public int transferLimit = 1024;
	public boolean provider = false;

	public ItemBaseElectricMiningDrill(Tier tier, int damage, float attack_speed, Item.Properties properties) {
		// Repair is switched off on the properties, and m_41487_(1) is applied, before they reach
		// PickaxeItem.
		super(tier, damage, attack_speed, ( properties.setNoRepair().m_41487_(1) ) );
	}

	//追加のブロックを壊す(SilkTouch II はブロックエンティティのNBTごと回収)
	public void breakBlock(Level level, BlockPos pos, Player player, ItemStack stack, boolean silkTouch) {
		// Each extra block costs one getEnergyCost. Checking before anything else means a stack
		// that cannot pay leaves the block as it is.
		if(!ElectricItem.MANAGER.canUse(stack,this.getEnergyCost(stack))) {
			return;
		}
		BlockState state = level.m_8055_(pos);
		if(state.m_60795_()) {
			return;
		}
		// A value of -1.0 from m_60800_ makes the block be skipped, so such blocks are never taken
		// by this path.
		if(state.m_60800_(level, pos) == -1.0F) {
			return;
		}
		//鉱脈モードは原木も
		if(!stack.m_41735_(state) && !(state.m_60767_() == Material.f_76320_ && StackUtil.getNbtData(stack).m_128471_("drill_vien_mode"))) {
			return;
		}
		// The position is replaced by m_7949_() first, so both harvest branches below work on that
		// value.
		pos = pos.m_7949_();
		if(silkTouch) {
			mineALL.AdvancedHarvestBlock(level, player, pos, state);
		}
		else {
			// The block entity is read before m_7740_ is called on the position, so it can still
			// be handed to Block.m_49881_ together with the state read earlier.
			BlockEntity blockEntity = BlockUtil.getBlockEntity(level, pos);
			level.m_7740_(pos,false,player,1);
			Block.m_49881_(state, level, pos, blockEntity, player, stack);
		}
		// Charge is spent only after a block was handled. Every early return above costs nothing.
		ElectricItem.MANAGER.use(stack,this.getEnergyCost(stack),player);
	}
	//ツルハシ・シャベル・クワで掘れるブロック
	@Override
	public boolean m_8096_(BlockState state) {
		// The parent's check is widened by two BlockTags, f_144283_ and f_144281_. A block in
		// either tag counts even where the parent returns false.
		return super.m_8096_(state) || state.m_204336_(BlockTags.f_144283_) || state.m_204336_(BlockTags.f_144281_);
	}
	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return true;
	}
	public EnchantmentCategory getEnchantmentType(ItemStack stack) { return EnchantmentCategory.DIGGER; }
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Enchantments.f_44962_ is always refused. Any other enchantment passes if the parent
		// allows it, and f_44986_ passes as well.
		boolean notMending = enchantment != Enchantments.f_44962_;
		return notMending ? ( super.canApplyAtEnchantingTable(stack, enchantment) || enchantment == Enchantments.f_44986_ ) : false;
	}

	protected abstract int getEnergyCost(ItemStack stack);

	@Override
	public boolean canProvideEnergy(ItemStack itemStack) { return this.provider; }
	@Override
	public int getCapacity(ItemStack itemStack) { return this.capacity; }
	@Override
	public int getTier(ItemStack itemStack) { return this.tier; }
	@Override
	public int getTransferLimit(ItemStack itemStack) { return this.transferLimit; }

	public void setDamage(ItemStack stack, int damage) {
		// A damage of zero or less removes the Damage key entirely rather than storing 0. Positive
		// values are written into the tag from m_41784_.
		if (damage <= 0) {
			stack.m_41749_("Damage");
		} else {
			stack.m_41784_().m_128405_("Damage", damage);
		}
	}
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
		// Damage is paid in charge. For example, amount 3 at a cost of 50 asks for 150, adjusted
		// by applyEnchantmentEffect. Returning 0 leaves durability untouched.
		ElectricItem.MANAGER.discharge(stack, ElectricItem.applyEnchantmentEffect(stack, this.getEnergyCost(stack) * amount), Integer.MAX_VALUE, true, false, false);
		return 0;
	}
	@Override
	public boolean m_142522_(ItemStack stack) {
		return !StackUtil.getNbtData(stack).m_128471_(HIDDEN_CHARGE_BAR);
	}
	@Override
	public int m_142158_(ItemStack stack) {
		return ItemBaseElectricTool.getElectricWidth(stack);
	}
	@Override
	public int m_142159_(ItemStack stack) {
		return ItemBaseElectricTool.getRGBDurability(stack);
	}
	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
		// When m_220152_ rejects the tab nothing is added; otherwise one empty stack and one fully
		// charged stack are appended.
		if(!this.m_220152_(group)) return;
			ItemBaseElectricTool.addEmptyAndFullToGroup(this, items);
	}
}
