/*
 * Implements an electric chainsaw whose mode key toggles a tree_cut flag in NBT, shown in the
 * tooltip and in chat. When ToolHelper.canUseTool accepts the 50-unit cost, the main-hand damage
 * scales with Sharpness. It also mines at speed 512 on matching blocks. Each hit then disables a
 * struck player's shield for an amount scaled by Sharpness, and drains charge. When canUseTool
 * refuses, damage falls to 3 and mining speed to 1, and hits skip the shield and drain. Fortune is
 * always reported three levels above the stack's own level.
 */
package jp.zenranor.ic2c_aet.item.electric.quantum;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.helpers.StackUtil;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricChainsaw;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class ItemQuantumChainsaw extends ItemBaseElectricChainsaw {
	/**
	 * This is 31 base attack damage, which the modifier map raises further with Sharpness.
	 */
	private static final float DAMAGE = 7.0F+24.0F;
	/**
	 * Shield disable amount per Sharpness level: Sharpness V gives 675, and no Sharpness gives 0.
	 */
	private static final int DAMAGE_SHIELD = 5*27;
	private static final int ENERGY_USE_BREAK = 50;
	private static final int ENERGY_USE_SHEARS = 10;
	private static final int FORTUNE_DEF_LEVEL = 3;

	public ItemQuantumChainsaw(Item.Properties properties) {
		super(Tiers.DIAMOND,1,1.0F, properties.m_41486_());
		this.tier = 3;
		this.capacity = 1000000;
		this.transferLimit = 4096;
		this.provider = true;
	}

	@Override
	public void addToolTip(ItemStack stack, Player player, TooltipFlag tooltipFlag, ToolTipHelper helper) {
		helper.addSimpleToolTip("tooltip.item.ic2c_aet.quantum_chainsaw.mode", new Object[]{this.getModeName(stack)});
		helper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.MODE_KEY,KeyHelper.RIGHT_CLICK, "tooltip.item.ic2c_aet.quantum_chainsaw.mode_switch", new Object[]{}));
		helper.addDataTooltip("tooltip.item.ic2c_aet.quantum_chainsaw.tip", new Object[]{Enchantments.f_44987_.m_44700_(FORTUNE_DEF_LEVEL)});
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack stack = playerIn.m_21120_(handIn);
		CompoundTag nbt = stack.m_41784_();
		boolean tree_cut = nbt.m_128471_("tree_cut");

		if (IC2.PLATFORM.isSimulating()) {
			if(IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)){
				// The chat message reads the stack after this write, so it shows the new state.
				nbt.m_128379_("tree_cut",!tree_cut);
				playerIn.m_5661_(this.translate("Quantum Chainsaw : Tree Cutting Mode " + this.getModeName(stack), new Object[0]), false);
				return InteractionResultHolder.m_19098_(stack);
			}
		}

		// Use always succeeds without starting an item use, so the chainsaw never draws or
		// charges.
		return InteractionResultHolder.m_19098_(stack);
	}

	@Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    }

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		// When canUseTool refuses, the hit still counts but skips the shield disable and the
		// drain.
		if (!ToolHelper.canUseTool(stack, this.getEnergyCost(stack))) {
			return true;
		}
		int sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
		if(IC2.PLATFORM.isSimulating() && target instanceof Player) {
            Player player = (Player)target;
			ToolHelper.DisabledShield(player, DAMAGE_SHIELD*sh);
		}
		if(IC2.PLATFORM.isSimulating()) this.drainChainsaw(stack, target, attacker);
		return true;
	}

	public void drainChainsaw(ItemStack stack, LivingEntity target, LivingEntity entity) {
		int use = this.getEnergyCost(stack);
		if(ElectricItem.MANAGER.canUse(stack, use)){
			ElectricItem.MANAGER.use(stack, use, entity);
			// Resetting invulnerability lets the next hit land without the usual hurt cooldown,
			// but only after the charge was actually paid.
			target.f_19802_ = 0;
		}
	}

	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
		HashMultimap hashMultimap = HashMultimap.create();
		double sh = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
		// Sharpness adds round(level / 5 × 13): level 5 gives 31 + 13 = 44, and level 2 gives 31 +
		// round(5.2) = 36.
		double damage = DAMAGE+Math.round(sh / 5.0D * 13.0D);
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			// Only the main hand gets a modifier; 3.0 applies when canUseTool refuses.
			hashMultimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ToolHelper.canUseTool(stack, this.getEnergyCost(stack)) ? damage : 3.0D, AttributeModifier.Operation.ADDITION));
		}
		return hashMultimap;
	}

	@Override
	public float m_8102_(ItemStack stack, BlockState state) {
		boolean canUse = ToolHelper.canUseTool(stack, this.getEnergyCost(stack));

		// The high speed needs both a matching block and a usable tool; otherwise the speed is the
		// base 1.0.
		boolean canDestroy = state.m_204336_(BlockTags.f_144280_) || state.m_60767_() == Material.f_76274_;
		return canDestroy && canUse ? 512.0F : 1.0F;
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		return this.ENERGY_USE_BREAK;
	}

	@Override
	protected int getEnergyCost_Shears(ItemStack stack) {
		return this.ENERGY_USE_SHEARS;
	}

	private String getModeName(ItemStack stack){
		boolean tree_cut = StackUtil.getNbtData(stack).m_128471_("tree_cut");
		return tree_cut ? "Enable" : "Disable";
	}

	// Immune to every damage source
    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

	@Override
	public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
		int level = 0;
		if(enchantment == Enchantments.f_44987_){
			level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
		}
		// Fortune is 3 plus any applied Fortune, so Fortune III reports 6. Every other enchantment
		// reports the stack's own level.
		return enchantment == Enchantments.f_44987_ ? FORTUNE_DEF_LEVEL + level : EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
	}
}
