/*
 * Electric staff holding 500 uses of 100000 units that calls down lightning. Right-click, on the
 * simulating side with enough charge, runs impactLightningBolt and then drains the cost. Hitting a
 * living target drains the same cost after striking it with repeated weaker bolts and knocking it
 * back. The level read into sharpness raises damage, bolt counts and impact radius, while fire
 * sets burn ticks. All strikes, particles and knockback go through ToolHelper and ParticleHelper.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ItemTeslaStaff extends ItemBaseElectricTool {

    private static final int ENERGY_USE = 100000;

    private static final float HIT_DAMAGE = 7.0F;
    private static final float PenetrationCo = 0.5F;
    /**
     * Index 0 is the base for melee hits, index 1 the base for the right-click strike.
     */
    private static final float[] LIGHTNING_DAMAGE = {20000F, 100000F};
    private static final double FIND_RANGE = 256D;

    private static final double IMPACT_SIZE = 12D;
    private static final int IMPACT_NUM = 5;
    /**
     * At most IMPACT_NUM_ATTEMPT random positions are tried, and IMPACT_NUM_COUNT is the base cap
     * on how many of them get a bolt.
     */
    private static final int IMPACT_NUM_ATTEMPT = 100;
    private static final int IMPACT_NUM_COUNT = 10;

    public ItemTeslaStaff(Item.Properties properties) {
        super(properties.m_41486_());
        tier = 4;
        // 500 * 100000 gives a capacity of 50,000,000 units.
        capacity = 500 * ENERGY_USE;
        transferLimit = 163840;
        provider = false;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        stack.m_41784_();         // ensure the stack has a tag
        // Charge is drained after the strike even when impactLightningBolt returned early with no
        // target; both branches return the same holder.
        if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            impactLightningBolt(stack, worldIn, playerIn);
            ElectricItem.MANAGER.use(stack, getEnergyCost(stack), playerIn);
            return InteractionResultHolder.m_19098_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    public void impactLightningBolt(ItemStack stack, Level level, Player player) {
        Vec3 location = Vec3.f_82478_;
        final int sharpness = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        final int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);

        // Float arithmetic: sharpness 0 gives 100000, sharpness 5 gives 100000 + 100000 * 5 / 5 =
        // 200000; penDamage is half of that.
        float damage = LIGHTNING_DAMAGE[1] + LIGHTNING_DAMAGE[1] * sharpness / 5;
        float penDamage = damage * PenetrationCo;
        // Penetrating damage is flagged only from sharpness 4 upward.
        boolean penDamageF = (sharpness > 3);
        int fireTick = 10 + fire * 5;
        int impactNum = IMPACT_NUM + sharpness;
        int impact_Success = 0;
        // Example: sharpness 0 gives a cap of 10, sharpness 3 gives 10 + round(0.6 * 10) = 16, and
        // sharpness 5 gives 20.
        int impact_num_limit = IMPACT_NUM_COUNT + Math.round(sharpness / 5F * IMPACT_NUM_COUNT);

        boolean sneak = IC2.KEYBOARD.isSneakKeyDown(player);

        HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, FIND_RANGE);
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);

        // Sneaking targets the player's own position. Otherwise an entity hit takes priority over
        // a block hit, and with neither the method returns without any effect.
        if (sneak) {
            location = player.m_20182_();
        }
        else {
            if (hitResultEntity != null) {
                location = hitResultEntity.m_82450_();
            }
            else if (hitResultBlock != null && hitResultBlock.m_6662_() == HitResult.Type.BLOCK) {
                location = hitResultBlock.m_82450_();
            }
            else {
                return;
            }
        }

        // When level.m_46470_() is true the direct bolt count doubles, e.g. 5 becomes 10, and the
        // final area impact also receives the doubled count.
        if (level.m_46470_()) {
            impactNum *= 2;
        }

        // Sneaking skips only these direct bolts; the scattered impacts and the final area impact
        // still run around the player.
        if (!sneak) {
            // normal
            for (int i = 0; i < impactNum; i++) {
                ToolHelper.lightningBolt(level, player, location, damage, penDamage, true, fireTick, penDamageF, true);
            }

        }

        ParticleHelper.spawnParticlesInCircle(level, location, ParticleTypes.f_123810_, 3D, 120);

        // impact
        for (int i = 0; i < IMPACT_NUM_ATTEMPT; i++) {

            // Each try offsets x and z by a random value scaled by 7, and y by a rounded random
            // value scaled by 2, so y stays on whole-number steps.
            Vec3 randomPos = new Vec3(
                    location.f_82479_ + level.f_46441_.m_188583_() * 7D,
                    location.f_82480_ + Math.round(level.f_46441_.m_188583_() * 2D),
                    location.f_82481_ + level.f_46441_.m_188583_() * 7D
            );

            BlockPos blockPos = new BlockPos(randomPos);
            BlockState blockstate = BaseFireBlock.m_49245_(level, blockPos);

            // A try strikes only while successes are under the cap, the block at the spot passes
            // m_60795_ and the fire state passes m_60710_; failed tries are not retried, so
            // between 0 and the cap bolts land.
            if (!(impact_Success < impact_num_limit
                    && level.m_8055_(blockPos).m_60795_()
                    && blockstate.m_60710_(level, blockPos))) {
                continue;
            }

            ToolHelper.lightningBolt(level, player, randomPos, damage, penDamage, true, fireTick, penDamageF, true);
            ParticleHelper.spawnParticlesInCircle(level, randomPos, ParticleTypes.f_175830_, 3D, 120);
            impact_Success += 1;
        }

        // Radius grows by 4 per sharpness level, e.g. 12 + 2 * 4 = 20 at sharpness 2, and
        // penetration uses the same sharpness-above-3 rule as penDamageF.
        ToolHelper.lightningBoltImpact(level, player, location, damage, penDamage, (sharpness > 3), impactNum, IMPACT_SIZE + sharpness * 4D);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The outer check uses ENERGY_USE and the inner one getEnergyCost; the method returns true
        // whether or not a strike happened.
        if (stack != null && ElectricItem.MANAGER.canUse(stack, ENERGY_USE)) {

            if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {

                final int sharpness = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
                final int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);
                final int knockback = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, stack);

                // Melee bolts start from 20000, e.g. sharpness 5 gives 40000 and penDamage 20000.
                float damage = LIGHTNING_DAMAGE[0] + LIGHTNING_DAMAGE[0] * sharpness / 5;
                float penDamage = damage * PenetrationCo;
                boolean penDamageF = (sharpness > 3);
                int fireTick = 10 + fire * 5;
                int impactNum = IMPACT_NUM + sharpness;

                if (attacker.f_19853_.m_46470_()) {
                    impactNum *= 2;
                }

                target.f_19802_ = 0;

                final Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_());

                for (int i = 0; i < impactNum; i++) {
                    ToolHelper.lightningBolt(attacker.f_19853_, attacker, targetPos, damage, penDamage, true, fireTick, penDamageF, true);
                }

                ParticleHelper.spawnParticlesInCircle(attacker.f_19853_, targetPos, ParticleTypes.f_175830_, 3D, 120);

                // Knockback strength is twice the enchantment level, so an unenchanted staff
                // passes 0.
                ToolHelper.knockBack(attacker, target, knockback * 2);

                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), attacker);
            }
            return true;
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            // With at least 100000 units the main-hand bonus is 7, otherwise 3.
            multimap.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", ElectricItem.MANAGER.canUse(stack, ENERGY_USE) ? HIT_DAMAGE : 3, AttributeModifier.Operation.ADDITION));
        }
        return multimap;
    }

    @Override
    protected int getEnergyCost(ItemStack itemStack) {
        return ENERGY_USE;
    }

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        // Reports 1 while the staff holds enough charge for one use, else 0.
        return ToolHelper.canUseTool(stack, getEnergyCost(stack)) ? 1.0F : 0F;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Returns true only for the four listed enchantments, and never for f_44962_.
        final boolean notMending = (enchantment != Enchantments.f_44962_);
        return (notMending && (enchantment == Enchantments.f_44977_ ||
                enchantment == Enchantments.f_44981_ ||
                enchantment == Enchantments.f_44980_ ||
                enchantment == Enchantments.f_44986_
        ));
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returns false for every damage source.
        return false;
    }
}
