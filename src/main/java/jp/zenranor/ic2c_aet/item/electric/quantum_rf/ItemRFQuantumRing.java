package jp.zenranor.ic2c_aet.item.electric.quantum_rf;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.registries.IC2Items;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.client.ClientModelOverride;
import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricRing;
import jp.zenranor.ic2c_aet.util.helper.ArmorHelper;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ItemRFQuantumRing extends ItemBaseElectricRing {

    // 固有設定値

    //功能耗能
    private static final int ARMOR_ENERGY_USE = 50;
    /**
     * Both are passed with RMPOTION_COST to ArmorHelper.helmetFunctions when the ring covers the
     * helmet's effects.
     */
    private static final int AIR_COST = 200;
    private static final int FOOD_COST = 100;

    /**
     * Used twice: as the charge the chest piece must hold for the suit to keep flight, and as the
     * ring's own cost for flyEngine.
     */
    private static final int FLY_COST = 100;

    private static final int JUMPBOOST_COST = 500;

    private static final int SPRINT_COST = 500;

    private static final int RMPOTION_COST = 250;

    /**
     * Each COST/USE_TICK pair is passed together to the matching ArmorHelper call, and the COST
     * alone gates the toggle in m_7203_.
     */
    private static final int RESISTANCE_COST = 20;
    private static final int RESISTANCE_USE_TICK = 20;

    private static final int NIGHT_VISION_COST = 20;
    private static final int NIGHT_VISION_USE_TICK = 20;

    private static final int INVISIBLE_COST = 1000;
    private static final int INVISIBLE_USE_TICK = 20;

    /**
     * Passed as the range to ArmorHelper.repelEntities when force_field is on.
     */
    private static final int FORCE_FIELD_RANGE = 12;
    private static final int FORCE_FIELD_COST = 100;
    private static final int FORCE_FIELD_USE_TICK = 20;

    //攻撃耗能
    private static final int ENERGY_LIGHTNING_USE = 100000;
    
    //攻撃力
    private static final float HIT_DAMAGE = 7.0F;
    /**
     * Penetrating damage is half of the main damage, e.g. 100000 * 0.5 = 50000 for an unenchanted
     * ranged bolt.
     */
    private static final float PenetrationCo = 0.5F;

    /**
     * Index 0 (20000) is the melee base damage in m_7579_, index 1 (100000) the ranged base in
     * impactLightningBolt.
     */
    private static final float[] LIGHTNING_DAMAGE = new float[] {1.00F * 20000.0F, 5.00F * 20000F};



    /**
     * Maximum distance for both the block and the entity ray trace that choose the ranged target.
     */
    private static final double FIND_RANGE = 256.0D;
    //着彈面範圍
    private static final double IMPACT_SIZE = 12.0D;
    
    //幾次傷害計算
    private static final int IMPACT_NUM = 5;

    /**
     * Number of random spots tried around the target; IMPACT_NUM_COUNT is the base cap on how many
     * of them may get a bolt.
     */
    private static final int IMPACT_NUM_ATTEMPT = 100;
    private static final int IMPACT_NUM_COUNT = 10;


    /**
     * With 400,000,000 capacity and 100000 per lightning use, a full ring holds 4000 strikes; the
     * transfer limit works out to 327,680.
     */
    public ItemRFQuantumRing(Item.Properties properties) {
        super(properties.m_41486_());
        tier = 4;
        capacity = 400_000_000;
        transferLimit = 32 * 10240;
        provider = true;

        // Model/Predicteの設定
        if(FMLEnvironment.dist.isClient()) ClientModelOverride.registerRingPropertyOverrides(this);
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {

        // Reads the same three keys that m_7203_ toggles, so the tooltip shows the stored state.
        CompoundTag nbt = itemStack.m_41784_();
        boolean night_vision = nbt.m_128471_("night_vision");
        boolean invisible = nbt.m_128471_("invisible");
        boolean force_field = nbt.m_128471_("force_field");

        // 切換暗視
		if (player != null && !ToolHelper.isWearingNightVisionHelmet(player)) {
            // Shown only when a player is known and is not wearing a night vision helmet, in line
            // with m_6883_, which clears the flag while such a helmet is charged.
            toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_ring.night_vision", night_vision ? "Enabled" : "Disabled");
            toolTipHelper.addKeybindingTooltip(
				this.buildKeyDescription(new KeyHelper[]{KeyHelper.HUD_KEY, KeyHelper.RIGHT_CLICK},
				"tooltip.item.ic2c_aet.rf_quantum_ring.night_vision_switch")
			);
        }

        // 隱身
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_ring.invisible", invisible ? "Enabled" : "Disabled");

        // 力場
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.rf_quantum_ring.force_field", force_field ? "Enabled" : "Disabled");

        // In m_7203_ the Alt combination is checked only when the HUD key is up, so HUD+Boost wins
        // over Alt if both are held.
        toolTipHelper.addKeybindingTooltip(
            this.buildKeyDescription(new KeyHelper[]{KeyHelper.BOOST_KEY, KeyHelper.HUD_KEY, KeyHelper.RIGHT_CLICK}, 
            "tooltip.item.ic2c_aet.rf_quantum_ring.invisible_switch")
        );
        toolTipHelper.addKeybindingTooltip(
            this.buildKeyDescription(new KeyHelper[]{KeyHelper.ALT_KEY, KeyHelper.RIGHT_CLICK}, 
            "tooltip.item.ic2c_aet.rf_quantum_ring.force_field_switch")
        );

        // 閃光閃電
        toolTipHelper.addKeybindingTooltip(
            this.buildKeyDescription(new KeyHelper[]{KeyHelper.RIGHT_CLICK}, 
            "tooltip.item.ic2c_aet.rf_quantum_ring.lightning_bolt")
        );

        toolTipHelper.addDataTooltip("tooltip.item.ic2c_aet.rf_quantum_ring");
    }

    /**
     * Acts only on the simulating side. Key priority: HUD held picks invisible (with Boost) or
     * night vision; else Alt picks force field; else lightning. A toggle only checks that its cost
     * could be paid and draws no energy; if that check fails, control reaches the final return.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {

        ItemStack stack = playerIn.m_21120_(handIn);

        CompoundTag nbt = stack.m_41784_();
        boolean night_vision = nbt.m_128471_("night_vision");
        boolean invisible = nbt.m_128471_("invisible");
        boolean force_field = nbt.m_128471_("force_field");

        if (IC2.PLATFORM.isSimulating()) {
            // 依按鍵切換功能或發射閃電
            if (IC2.KEYBOARD.isHudModeKeyDown(playerIn)){
                if (IC2.KEYBOARD.isBoostKeyDown(playerIn)) {
                    if(ElectricItem.MANAGER.canUse(stack, INVISIBLE_COST)){
                        invisible = !invisible;
                        nbt.m_128379_("invisible", invisible);
                        playerIn.m_5661_(Component.m_237110_("Invisible : " + (invisible ? "Enabled" : "Disabled"),new Object[0]), false);
                        return InteractionResultHolder.m_19098_(stack);
                    }
                }else{
                    if(ElectricItem.MANAGER.canUse(stack, NIGHT_VISION_COST)){
                        night_vision = !night_vision;
                        nbt.m_128379_("night_vision", night_vision);
                        playerIn.m_5661_(Component.m_237110_("NightVision : " + (night_vision ? "Enabled" : "Disabled"),new Object[0]), false);
                        return InteractionResultHolder.m_19098_(stack);
                    }                }
            }else {
                if (IC2.KEYBOARD.isAltKeyDown(playerIn)) {
                    if(ElectricItem.MANAGER.canUse(stack, FORCE_FIELD_COST)){
                        force_field = !force_field;
                        nbt.m_128379_("force_field", force_field);
                        playerIn.m_5661_(Component.m_237110_("ForceField : " + (force_field ? "Enabled" : "Disabled"),new Object[0]), false);
                        return InteractionResultHolder.m_19098_(stack);
                    }
                } else {
                    // Energy is drawn only when impactLightningBolt found a target; with no target
                    // nothing is spent, but the same result as a hit is returned.
                    if (ElectricItem.MANAGER.canUse(stack, ENERGY_LIGHTNING_USE)) {
                        if (impactLightningBolt(stack,worldIn, playerIn))
                            ElectricItem.MANAGER.use(stack, ENERGY_LIGHTNING_USE, playerIn);
                        return InteractionResultHolder.m_19098_(stack);
                    }
                }
            }
       }
        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // The base ring tick runs first, before the ring's own effects.
        super.m_6883_(stack, worldIn, entityIn, itemSlot, isSelected);


        // Effects run only for players and only when itemSlot is 8 or lower.
        if (itemSlot <= 8 && entityIn instanceof Player) {

            CompoundTag nbt = stack.m_41784_();
            boolean night_vision    = nbt.m_128471_("night_vision");
            boolean invisible       = nbt.m_128471_("invisible");
            boolean force_field     = nbt.m_128471_("force_field");
            
            Player playerIn = (Player) entityIn;
            // Indices 3 to 0 give head, chest, legs and boots, each then tested for being an RF
            // suit piece.
            ItemStack headArmor = ToolHelper.getArmorStack(playerIn, 3);
            ItemStack chestArmor = ToolHelper.getArmorStack(playerIn, 2);
            ItemStack leggingsArmor = ToolHelper.getArmorStack(playerIn, 1);
            ItemStack bootsArmor = ToolHelper.getArmorStack(playerIn, 0);

            boolean isWearingHelmet = ToolHelper.isWearingRFSuit(headArmor);
            boolean isWearingChest = ToolHelper.isWearingRFSuit(chestArmor);
            boolean isWearingLeggings = ToolHelper.isWearingRFSuit(leggingsArmor);
            boolean isWearingBoots = ToolHelper.isWearingRFSuit(bootsArmor);

            
            // 清除身上的箭
            if(playerIn.m_21234_() > 0){
                playerIn.m_21317_(0);
            }
        
            // A night vision helmet counts only if it holds at least 1 unit; then the stored flag
            // is cleared, and the local night_vision keeps its old value, but the night vision
            // call below is skipped anyway.
            boolean nightVisionHelmet = headArmor.m_41720_() == IC2Items.NIGHT_VISION_HELMET && ElectricItem.MANAGER.canUse(headArmor, 1);
            if(nightVisionHelmet){
                nbt.m_128379_("night_vision", false);
            }
            
            // Reset every tick, so no value builds up while the ring is held.
            playerIn.f_19789_ = 0.0F; //掉落伤害
            //夜视
            if(!nightVisionHelmet) ArmorHelper.nightVision(worldIn, playerIn, stack, NIGHT_VISION_COST, NIGHT_VISION_USE_TICK, night_vision);
            //隐身
            ArmorHelper.invisible(worldIn, playerIn, stack, INVISIBLE_COST, INVISIBLE_USE_TICK, invisible);
            //力场
            ArmorHelper.repelEntities(stack, worldIn, FORCE_FIELD_RANGE, playerIn, FORCE_FIELD_COST, FORCE_FIELD_USE_TICK, force_field);
            
            //未装备头盔或能量不足时
            if(!isWearingHelmet || !ElectricItem.MANAGER.canUse(headArmor, RMPOTION_COST)){
                ArmorHelper.helmetFunctions(worldIn, playerIn, stack, RMPOTION_COST, FOOD_COST, AIR_COST);
            }
            //未装备衣服或能量不足时
            if(!isWearingChest || !ElectricItem.MANAGER.canUse(chestArmor, FLY_COST)){
                //飞行引擎
                ArmorHelper.flyEngine(worldIn, playerIn, stack, FLY_COST, 0.08f, ArmorHelper.shouldPlayerFly(playerIn));
            }
            //未装备衣服或能量不足时
            if(!isWearingChest || !ElectricItem.MANAGER.canUse(chestArmor, RESISTANCE_COST)){
                //抗性激活
                ArmorHelper.resistance(worldIn, playerIn, stack, RESISTANCE_COST, RESISTANCE_USE_TICK);
            }
            //未装备护腿或能量不足时
            if(!isWearingLeggings || !ElectricItem.MANAGER.canUse(leggingsArmor, SPRINT_COST)){
                //加速(疾跑
                float speed = 1;
                // Uses the same player abilities flag that toolPropertyActive reads; speed is 5
                // only when it and m_20142_ both hold.
                if(playerIn.m_150110_().f_35935_ && playerIn.m_20142_()) speed = 5;
                ArmorHelper.speedUp(playerIn, stack, SPRINT_COST, speed);
            }
            //未装备鞋子或能量不足时
            if(!isWearingBoots || !ElectricItem.MANAGER.canUse(bootsArmor, JUMPBOOST_COST)){
                //跳跃增强
                ArmorHelper.jumpBooster(worldIn, playerIn, stack, JUMPBOOST_COST, 0.64D, 1.75D);
            }
            //步行辅助
            ArmorHelper.stepAssist(worldIn, playerIn, stack, 0);

        }
    }

    /**
     * Worked values: sharpness 0 gives damage 100000, penDamage 50000, penDamageF false, 5 bolts,
     * cap 10; sharpness 5 gives 200000, 100000, true, 10 bolts, cap 10 + round(1 * 10) = 20.
     * Target order: player position when sneaking, then hit entity, then hit block; with none it
     * returns false and the caller spends nothing.
     */
    public boolean impactLightningBolt(ItemStack stack, Level level, Player player){
        Vec3 location = Vec3.f_82478_;
        int sharpness   = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        int fire        = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);

        float damage        = LIGHTNING_DAMAGE[1] + LIGHTNING_DAMAGE[1] * sharpness / 5.0F;
        float penDamage     = damage * PenetrationCo;  
        boolean penDamageF  = sharpness > 2;
        
        int fireTick        = 10 + fire * 5;    
        int impactNum       = IMPACT_NUM + sharpness;
        int impact_Success  = 0;                        //炸彈成功生成
        int impact_num_limit= IMPACT_NUM_COUNT + Math.round(sharpness / 5.0F * IMPACT_NUM_COUNT);

        boolean sneak       = IC2.KEYBOARD.isSneakKeyDown(player);

        HitResult hitResultBlock = WorldHelper.rayTraceBlock(level, player, FIND_RANGE);
        EntityHitResult hitResultEntity = WorldHelper.rayTraceEntities(level, player, FIND_RANGE);

        if(sneak){
            location = player.m_20182_();
        }else if (hitResultEntity != null){
            location = hitResultEntity.m_82450_();
        }else if (hitResultBlock != null && hitResultBlock.m_6662_() == HitResult.Type.BLOCK){
            location = hitResultBlock.m_82450_();
        }else{
            return false;
        }
        
    //打雷的時候加倍
    if(level.m_46470_()) impactNum *= 2;

    // When sneaking, the location is the player's own position, so the central bolts are skipped;
    // the scattered bolts and the area impact still happen.
    if(!sneak){
        for (int i = 0; i < impactNum; ++i) {
            ToolHelper.lightningBolt(level, player, location, damage, penDamage, true,fireTick,penDamageF,true);
        }
    }

    //中心着彈粒子
    ParticleHelper.spawnParticlesInCircle(level, location, ParticleTypes.f_123810_, 3d, 120);


    //閃電風暴爆破點
    for (int i = 0; i < IMPACT_NUM_ATTEMPT; ++i) {
        // X and Z offsets scale a random value by 7 blocks, Y by 2 rounded to whole blocks.
        Vec3 randomPos = new Vec3(location.f_82479_ + level.f_46441_.m_188583_() *7.0D, location.f_82480_  +  Math.round(level.f_46441_.m_188583_() * 2.0D), location.f_82481_ + level.f_46441_.m_188583_() *7.0D);
        BlockPos blockPos = new BlockPos(randomPos);

        BlockState blockstate = BaseFireBlock.m_49245_(level, blockPos);

        // A spot gets a bolt only while the cap is not reached and both block checks pass; all 100
        // attempts still loop after the cap, doing nothing.
        if ( (impact_Success<impact_num_limit) && (level.m_8055_(blockPos).m_60795_()) && (blockstate.m_60710_(level, blockPos))) {
            ToolHelper.lightningBolt(level, player, randomPos, damage, penDamage, true,fireTick,penDamageF,true);
            //伏貼粒子
            ParticleHelper.spawnParticlesInCircle(level, randomPos, ParticleTypes.f_175830_, 3d, 120);
            impact_Success ++;
        }
    }

    // 打人的伤害
    ToolHelper.lightningBoltImpact(level, player, location, damage, penDamage, (sharpness > 3), impactNum, (IMPACT_SIZE + sharpness * 4));
    // Reached on every path that found a location, which is what makes m_7203_ charge energy.
    return true;

    }

	@Override
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		if (stack == null) {
			return true;
		}

		// Check if we have enough energy
		if (ElectricItem.MANAGER.canUse(stack, ENERGY_LIGHTNING_USE)) {
			if (IC2.PLATFORM.isSimulating() && ElectricItem.MANAGER.canUse(stack, ENERGY_LIGHTNING_USE)) {

                int sharpness   = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
                int fire        = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44981_, stack);
                int knockback   = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44980_, stack);
                
                
                float damage        = LIGHTNING_DAMAGE[0] + LIGHTNING_DAMAGE[0] * sharpness / 5.0F;
                float penDamage     = damage * PenetrationCo;  
                boolean penDamageF  = sharpness > 3;

                int fireTick        = 10 + fire * 5;    
                int impactNum       = IMPACT_NUM + sharpness;
                
                //打雷的時候加倍
                if(attacker.f_19853_.m_46470_()) impactNum *= 2;

                // Set to 0 before the bolts are fired at the target's position.
                target.f_19802_ = 0;

                Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20186_(),target.m_20189_());
                
                for (int i = 0; i < impactNum; i++) {
                    ToolHelper.lightningBolt(attacker.f_19853_, attacker, targetPos, damage, penDamage, true,fireTick,penDamageF,true);
                }
                ParticleHelper.spawnParticlesInCircle(attacker.f_19853_, targetPos, ParticleTypes.f_175830_, 3d, 120);

                // 强力击退
                ToolHelper.knockBack(attacker, target, knockback*2);

                //使用一次
                ElectricItem.MANAGER.use(stack, ENERGY_LIGHTNING_USE, attacker);
            }
			return true;
		}
		// Not enough charge.
		return true;
	}

//作为工具使用
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
		// A fresh map each call; only the main hand gets a modifier, 7 attack damage while 100000
		// could be paid, else 3.
		Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			multimap.put(
                Attributes.f_22281_, 
                new AttributeModifier(f_41374_, "Tool modifier", ElectricItem.MANAGER.canUse(stack, ENERGY_LIGHTNING_USE) ? HIT_DAMAGE : 3.0D, AttributeModifier.Operation.ADDITION)
            );
		}
		return multimap;
	}


    @Override
	public int getArmorEnergyUse() {
		// Returns the fixed 50 defined at the top.
		return ItemRFQuantumRing.ARMOR_ENERGY_USE;
	}

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
		// 飛行中時為啟用狀態
		float status = 0.0F;
		// Non-player entities always give 0.0; players give 1.0 only while the abilities flag is
		// set.
		if (living instanceof Player && ((Player) living).m_150110_().f_35935_) status = 1.0F;
		return status;
	}

    @Override
    public boolean isReflectDamage(ItemStack stack) {
        // Returns true for every stack, with reflectDamageCo giving 1.0 and canBlockDamageSource
        // accepting every source.
        return true;
    }

    @Override
    public float reflectDamageCo(ItemStack stack) {
        return 1.0F;
    }

    @Override
    public boolean canBlockDamageSource(DamageSource damageSource) {
        return true;
    }

    @Override
	protected int getEnergyCost(ItemStack stack) {
		// Returns 0 for every stack.
		return 0;
	}

    /**
     * Returns false for every damage source.
     */
    public boolean m_41386_(DamageSource damage) {
        return false;
    }

    @Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Only these four enchantments are allowed; the levels of the first three are read by
		// impactLightningBolt and m_7579_, while f_44986_ is not read in this file.
		boolean notMending = enchantment != Enchantments.f_44962_;
		return notMending &&
				(
						enchantment == Enchantments.f_44977_ ||
						enchantment == Enchantments.f_44981_ ||
						enchantment == Enchantments.f_44980_ ||
                        enchantment == Enchantments.f_44986_
				);
	}

}
