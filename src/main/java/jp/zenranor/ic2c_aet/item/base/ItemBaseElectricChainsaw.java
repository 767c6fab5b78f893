/*
 * Base for an energy-powered axe whose block breaking and entity shearing draw charge through
 * ElectricItem.MANAGER instead of wearing durability. Shearing a shearable entity costs the shear
 * cost; breaking a block costs the normal cost, or one hundred times it when the stack's
 * "tree_cut" NBT flag is set, in which case connected blocks found by mineALL.findPositions are
 * each passed to breakBlock. Subclasses supply both costs, and the charge bar's visibility, width
 * and colour are read from the stack's NBT and its charge against capacity.
 */
package jp.zenranor.ic2c_aet.item.base;

import ic2.api.items.electric.ElectricItem;
import ic2.api.items.electric.IDamagelessElectricItem;
import ic2.api.items.electric.IElectricItem;
import ic2.core.IC2;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.math.ColorUtils;
import ic2.core.utils.tooltips.IAdvancedTooltip;
import ic2.core.utils.tooltips.ILangHelper;

import it.unimi.dsi.fastutil.objects.Reference2BooleanMaps;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.util.block.mineALL;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;

public abstract class ItemBaseElectricChainsaw extends AxeItem implements IElectricItem, IDamagelessElectricItem, IAdvancedTooltip, ILangHelper {

	/**
	 * NBT key checked in m_142522_; when that boolean is true the charge bar is not shown.
	 */
	public final String HIDDEN_CHARGE_BAR = "hide_charge_bar";
	/**
	 * Public mutable energy settings returned unchanged by the IElectricItem getters below, the
	 * same for every stack of this item.
	 */
	public int capacity = Integer.MAX_VALUE;
	public int tier = 1;
	public int transferLimit = 1024;
	public boolean provider = false;

	/**
	 * Properties are set to no-repair and passed through m_41487_(1) before the axe constructor
	 * runs; only on a client distribution are the chainsaw model overrides registered.
	 */
	public ItemBaseElectricChainsaw(Tier tier, int damage, float attack_speed, Item.Properties properties) {
		super(tier, damage, attack_speed, ( properties.setNoRepair().m_41487_(1) ) );
		if(FMLEnvironment.dist.isClient()) {
			ClientModelOverride.registerChainsawPropertyOverrides(this);
		}
	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player playerIn, LivingEntity entity, InteractionHand hand) {
		// Only IForgeShearable entities are handled; any other entity gets PASS.
		if(entity instanceof IForgeShearable target) {
			// When this flag on the entity's level is set, SUCCESS is returned before any energy
			// check or drops.
			if(entity.f_19853_.f_46443_) return InteractionResult.SUCCESS;
			//---------------------ic2 ToolComp
			if(!ToolHelper.canUseTool(stack,this.getEnergyCost_Shears(stack))) return InteractionResult.PASS;
			// Position built from the entity's three coordinates, used both for the shearable test
			// and for onSheared.
			BlockPos pos = new BlockPos(entity.m_20185_(),entity.m_20186_(),entity.m_20189_());
			if (target.isShearable(stack,entity.f_19853_, pos)) {
				// The enchantment level read from the stack is passed to onSheared along with
				// player, stack, level and position.
				List<ItemStack> drops = target.onSheared(playerIn,stack,entity.f_19853_, pos,EnchantmentHelper.m_44843_(Enchantments.f_44987_,stack));
				Random rand = new Random();
				drops.forEach(d -> {
					ItemEntity ent = entity.m_5552_(d, 1.0F);
					// Each drop gets a small random push: x and z in (-0.1, 0.1), y in [0, 0.05).
					ent.m_20256_(ent.m_20184_().m_82520_((rand.nextFloat() - rand.nextFloat()) * 0.1F, rand.nextFloat() * 0.05F, (rand.nextFloat() - rand.nextFloat()) * 0.1F));
				});
				// Energy is taken only after a successful shear; a shearable-type entity that is
				// not currently shearable still returns SUCCESS with no charge used.
				ElectricItem.MANAGER.use(stack,this.getEnergyCost_Shears(stack),playerIn);
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
	@Override
	public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
		// A missing "tree_cut" tag reads as false, so the single-block cost applies.
		boolean cut_mode = StackUtil.getNbtData(stack).m_128471_("tree_cut");
		// Cut mode multiplies the cost by 100, e.g. a cost of 50 becomes 5000, and the whole
		// amount must be available up front.
		int useEnergy = cut_mode ? this.getEnergyCost(stack)*100 : this.getEnergyCost(stack);
		// Non-players or stacks without enough charge return false and drain nothing.
		if(!(living instanceof Player && ElectricItem.MANAGER.canUse(stack,useEnergy))) {
			return false;
		}
		else {
			Player player = (Player)living;
			Level world = player.f_19853_;
			if(IC2.PLATFORM.isSimulating()) {
				if(cut_mode) {
					// When this holds the branch does nothing, so no extra blocks are felled, yet
					// the cut-mode energy below is still taken.
					if(!level.m_5776_() && player.m_20089_() == Pose.CROUCHING) {
					}
					else {
						Material material = state.m_60767_();
						// True only for three specific Material constants; any other material
						// breaks just the one block.
						boolean can = ( material == Material.f_76320_ || material == Material.f_76321_ || material == Material.f_76274_ );
						// Search limit is one less than the configured maximum; it starts from the
						// broken block and its state, and the filter map allows only this block
						// type.
						Set<BlockPos> targetBlocks = mineALL.findPositions( IC2CAET_Config.COMMON.chainsaw_treecutMax.get()-1, world, Map.of(pos,state), 0,Reference2BooleanMaps.singleton(state.m_60734_(),true));
						if(can && !targetBlocks.isEmpty()) {
							for (BlockPos pos2 : targetBlocks) {
								this.breakBlock(level, pos2, pos, player, stack);
							}
						}
					}
					// Charged once per felling, not per extra block; breakBlock only checks
					// charge.
					ElectricItem.MANAGER.use(stack,useEnergy,player);
				}
				else {
					ElectricItem.MANAGER.use(stack,useEnergy,player);
				}
			}
			return true;
		}
	}
	/**
	 * Breaks one extra block for tree-cut mode; returns without action if the stack lacks charge
	 * for one normal cut, if pos is the very same object as oldPos, if the state's hardness value
	 * is -1, or if m_41735_ rejects the state.
	 */
	public void breakBlock(Level level, BlockPos pos, BlockPos oldPos, Player player, ItemStack stack) {
		if(!ElectricItem.MANAGER.canUse(stack,this.getEnergyCost(stack))) {
			return;
		}
		BlockState state;
		if(oldPos == pos) {
			return;
		}
		state = level.m_8055_(pos);
		if(state.m_60800_(level, pos) == -1.0F) {
			return;
		}
		if(!stack.m_41735_(state)) {
			return;
		}
		pos = pos.m_7949_();
		level.m_7740_(pos,true,player,1);
	}
	/**
	 * Hitting an entity takes no energy and always reports true.
	 */
	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return true;
	}
	//------------------ic2 ToolComp
	public float toolProperty(ItemStack stack,LivingEntity living) {
		// Yields 1 only when the entity's held stack is this exact object and ToolHelper reports
		// enough charge for one normal cut; otherwise 0, also for null arguments.
		return (stack != null && living != null) && (living.m_21205_() == stack) && ToolHelper.canUseTool(stack,this.getEnergyCost(stack))? 1 : 0;
	}
	public EnchantmentCategory getEnchantmentType(ItemStack stack) { return EnchantmentCategory.DIGGER; }
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		boolean notMending = enchantment != Enchantments.f_44962_;
		// One enchantment is refused outright; others are allowed if the axe's own rule accepts
		// them or they are the single extra enchantment named here.
		return notMending ? ( super.canApplyAtEnchantingTable(stack, enchantment) || enchantment == Enchantments.f_44986_ ) : false;
	}

	protected abstract int getEnergyCost(ItemStack stack);
	protected abstract int getEnergyCost_Shears(ItemStack stack);

	@Override
	public boolean canProvideEnergy(ItemStack itemStack) { return this.provider; }
	@Override
	public int getCapacity(ItemStack itemStack) { return this.capacity; }
	@Override
	public int getTier(ItemStack itemStack) { return this.tier; }
	@Override
	public int getTransferLimit(ItemStack itemStack) { return this.transferLimit; }

	/**
	 * Zero or negative removes the "Damage" tag entirely; a positive value is stored under it.
	 */
	public void setDamage(ItemStack stack, int damage) {
		if (damage <= 0) {
			stack.m_41749_("Damage");
		} else {
			stack.m_41784_().m_128405_("Damage", damage);
		}
	}
	public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
		// Durability loss becomes discharge: cost times amount, adjusted by
		// applyEnchantmentEffect; returning 0 reports no durability damage.
		ElectricItem.MANAGER.discharge(stack, ElectricItem.applyEnchantmentEffect(stack, this.getEnergyCost(stack) * amount), Integer.MAX_VALUE, true, false, false);
		return 0;
	}
	@Override
	public boolean m_142522_(ItemStack stack) {
		return !StackUtil.getNbtData(stack).m_128471_(HIDDEN_CHARGE_BAR);
	}
	@Override
	public int m_142158_(ItemStack stack) {
		return getElectricWidth(stack);
	}
	@Override
	public int m_142159_(ItemStack stack) {
		return getRGBDurability(stack);
	}
	public static int getRGBDurability(ItemStack stack) {
		// Mix weight is 1 - width/13, so a full bar (13) gives weight 0 and an empty one weight 1;
		// ORing -16777216 sets all eight top bits.
		return ColorUtils.mixColors(717055, 8600319, 1f - stack.m_41720_().m_142158_(stack) / 13f) | -16777216;
	}
	public static int getElectricWidth(ItemStack stack) {
		// Charge over capacity scaled to 0..13 and rounded, e.g. 5000 of 10000 gives round(6.5) =
		// 7.
		return	(int) Math.round((double)ElectricItem.MANAGER.getCharge(stack) / (double)ElectricItem.MANAGER.getCapacity(stack) * 13.0D);
	}
	@Override
	public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
		// Adds nothing unless m_220152_ accepts the tab.
		if(!this.m_220152_(group)) return;
			addEmptyAndFullToGroup(this, items);
	}
	/**
	 * Two fresh single stacks, one discharged and one charged with Integer.MAX_VALUE for both
	 * numeric arguments, added empty first then full.
	 */
	public static void addEmptyAndFullToGroup(ItemLike item, NonNullList<ItemStack> items) {
		ItemStack empty = new ItemStack(item, 1);
		ItemStack full = new ItemStack(item, 1);
		ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
		ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		items.add(empty);
		items.add(full);
	}
	/**
	 * Same as the ItemLike version but starting from two copies of the given stack, so its
	 * existing NBT carries over to both.
	 */
	public static void addEmptyAndFullToGroup(ItemStack stack, NonNullList<ItemStack> items) {
		ItemStack empty = stack.m_41777_();
		ItemStack full = stack.m_41777_();
		ElectricItem.MANAGER.discharge(empty, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false);
		ElectricItem.MANAGER.charge(full, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
		items.add(empty);
		items.add(full);
	}
}
