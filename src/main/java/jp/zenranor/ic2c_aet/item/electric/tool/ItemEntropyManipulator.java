/*
 * Implements a chargeable tool with two modes, heating and cooling, whose current index is kept in
 * the stack's tag under the key "mode" and read fresh by every handler. Right-click either cycles
 * that index when the mode-switch key is held, or forwards a ray-traced block hit to m_6225_.
 * m_6225_ checks charge and edit rights and hands off to tryEffect. tryEffect dispatches by mode
 * to Heating, performInWorldSmelting, applyFlintAndSteelEffect or Cooling, and draws the charge
 * only on a branch that returns true. Melee hits and block breaking apply their own mode-specific
 * effects, each gated by the same charge check.
 */
package jp.zenranor.ic2c_aet.item.electric.tool;

import ic2.api.items.electric.ElectricItem;
import ic2.core.IC2;
import ic2.core.platform.player.KeyHelper;
import ic2.core.utils.tooltips.ToolTipHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import jp.zenranor.ic2c_aet.item.base.ItemBaseElectricTool;
import jp.zenranor.ic2c_aet.util.helper.ParticleHelper;
import jp.zenranor.ic2c_aet.util.helper.WorldHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.level.BlockEvent;

import org.jetbrains.annotations.NotNull;

//エントロピーマニピュレータ
public class ItemEntropyManipulator extends ItemBaseElectricTool {
    /**
     * Mode indexes stored under "mode"; their order must match ModeName, since getModeName looks
     * names up by these values.
     */
    private static final int HEAT = 0;
    private static final int COOL = 1;

    /**
     * Charge drawn per successful action; getEnergyCost returns it for every stack, so a full
     * 1,000,000 charge covers 4,000 uses.
     */
    private static final int ENERGY_USE = 250;
    /**
     * Passed to m_20254_ on a heating hit.
     */
    private static final int HEATING_TICK = 60;
    private static final int FREEZE_TICK = 60;

    /**
     * Damage passed to m_6469_ on each melee hit in either mode.
     */
    private static final int HIT_DAMAGE = 40;

    /**
     * Display names indexed by mode; its size of 2 is the modulus that wraps the mode counter when
     * switching.
     */
    private static final List ModeName = new ArrayList(Arrays.asList("Heating", "Cooling"));

    public ItemEntropyManipulator(Item.Properties properties){
        super(properties.m_41486_());

        this.tier = 3;
        // With this capacity and a transferLimit of 4096, filling from empty takes 245 transfers
        // at the limit (1,000,000 / 4096 ≈ 244.1, rounded up).
        this.capacity = 1000000;
        this.transferLimit = 4096;
        this.provider = true;
    }

    @Override
    public void addToolTip(ItemStack itemStack, Player player, TooltipFlag tooltipFlag, ToolTipHelper toolTipHelper) {
        // Shows the current mode's name, the key that cycles it and a data line, reading the same
        // "mode" key the other handlers use.
        CompoundTag nbt = itemStack.m_41784_();

        int mode = nbt.m_128451_("mode");
        toolTipHelper.addSimpleToolTip("tooltip.item.ic2c_aet.entropy_manipulator.mode", this.getModeName(mode));
        toolTipHelper.addKeybindingTooltip(this.buildKeyDescription(KeyHelper.MODE_KEY, "tooltip.item.ic2c_aet.entropy_manipulator.mode_switch"));
        toolTipHelper.addDataTooltip("tooltip.item.ic2c_aet.entropy_manipulator");
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("mode");

        // The ray trace uses ClipContext.Fluid.ANY so that a fluid block can be the hit, which
        // Heating and Cooling act on; its result is unused when the mode key is held.
        BlockHitResult target = m_41435_(level, playerIn, ClipContext.Fluid.ANY);

        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
            // Only the simulating side advances the mode, so the tag changes once per press; e.g.
            // mode 1 becomes 2, and 2 % 2 gives 0, back to Heating.
            if (IC2.PLATFORM.isSimulating()) {
                mode++;
                mode = mode % ModeName.size();
                nbt.m_128405_("mode", mode);
                playerIn.m_5661_(translate("Entropy Manipulator : " + this.getModeName(mode) + " Mode Enabled"), false);
                return new InteractionResultHolder(InteractionResult.PASS, playerIn.m_21120_(handIn));
            }
            // The non-simulating side leaves the tag alone and passes.
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        } else {
            // A miss or any non-block hit fails without touching the charge.
            if (target.m_6662_() != HitResult.Type.BLOCK) {
                return new InteractionResultHolder(InteractionResult.FAIL, playerIn.m_21120_(handIn));
            } else {
                BlockPos pos = target.m_82425_();
                BlockState state = level.m_8055_(pos);

                // Stops early with PASS when the check on the block's m_60819_() holds or the
                // player may not modify the position.
                if (state.m_60819_().m_76178_() || !hasPermissions(level, pos, playerIn)) {
                    return new InteractionResultHolder<>(InteractionResult.PASS, stack);
                }

                // Builds a use context from the hit so the same path as a direct block click runs;
                // its result is discarded and this method still returns PASS.
                UseOnContext context = new UseOnContext(playerIn, handIn, target);
                this.m_6225_(context);
            }
        }

        return new InteractionResultHolder<>(InteractionResult.PASS, stack);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        ItemStack item = context.m_43722_();
        BlockPos pos = context.m_8083_();
        Direction side = context.m_43719_();
        Player playerIn = context.m_43723_();

        // tryBoth is set only for a use without a player on the server side; a client-side use
        // without a player fails at once.
        boolean tryBoth = false;
        if (playerIn == null) {
            if (level.f_46443_) {
                return InteractionResult.FAIL;
            }
            tryBoth = true;
        }

        // mode切替は無視
        if (IC2.KEYBOARD.isModeSwitchKeyDown(playerIn)) {
            return InteractionResult.PASS;
        }

        // When a player is present, the block is picked again by a ray trace that includes fluids
        // and replaces the context's position, so a fluid in front of the clicked block takes
        // priority.
        BlockHitResult target = playerIn == null ? null : m_41435_(level, playerIn, ClipContext.Fluid.ANY);

        if (target != null && target.m_6662_() == HitResult.Type.BLOCK) {
            pos = target.m_82425_();
        }

        // With less than ENERGY_USE charge nothing happens and PASS is returned; the charge itself
        // is drawn later inside tryEffect, and only on success.
        if (ElectricItem.MANAGER.canUse(item, getEnergyCost(item))) {
            // Per-player edit check on the chosen position and face.
            if (playerIn != null && !playerIn.m_36204_(pos, side, item)) {
                return InteractionResult.FAIL;
            }
            // mode別機能を発動
            if (!level.m_5776_() && !tryEffect(level, item, pos, side, playerIn, tryBoth)) {
                return InteractionResult.FAIL;
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return InteractionResult.PASS;
    }

    // entity一体に攻撃する
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack)))) {
            //電力不足時は効果なし
            return true;
        }

        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("mode");

        if (IC2.PLATFORM.isSimulating()) {
            // Particle spread is the larger of the target's m_20206_ and m_20205_, capped at 10,
            // and the count is 64 per rounded unit. Values 1.8 and 0.6 give size 1.8, which rounds
            // to 2, so 128 particles. The cap limits the count to 640, and sizes under 0.5 give
            // none.
            double particle_size = Math.min(Math.max(target.m_20206_(), target.m_20205_()), 10);
            int particle_num = 64 * (int) Math.round(particle_size);
            // Each mode draws charge before its effects; a mode value other than HEAT or COOL does
            // nothing and draws nothing.
            if (mode == HEAT) {
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), attacker);
                // f_19802_ is zeroed before m_6469_, so this hit's damage call sees the cleared
                // value.
                target.f_19802_ = 0;
                target.m_20254_(HEATING_TICK);
                target.m_6469_(DamageSource.f_19305_, HIT_DAMAGE);
                // Particles are centred on the target's position raised by half its m_20206_.
                ParticleHelper.spawnParticlesHeat(attacker.f_19853_, particle_num, new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_()), particle_size);
            } else if (mode == COOL) {
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), attacker);
                // m_146917_ gets at least 1200; a higher current m_146888_ value is kept, not
                // lowered.
                target.m_146917_(Math.max(target.m_146888_(), 1200));
                // All three effects last 60 and are given with both boolean flags false; their
                // amplifiers are 6, 50 and 9.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 6, false, false));//移動速度低下
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 50, false, false));//攻撃力減少
                target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 60, 9, false, false));//採掘速度低下
                target.m_21195_(MobEffects.f_19607_);//耐火を解除

                target.m_6469_(DamageSource.f_146701_, HIT_DAMAGE);//凍死
                ParticleHelper.spawnParticlesFrozen(attacker.f_19853_, particle_num, new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_()), particle_size);
            }
        }
        //ダメージ有り
        return true;
    }

    /**
     * False when the given level is not the player's own f_19853_; otherwise the answer comes from
     * that level's m_7966_ for the player and position.
     */
    public static boolean hasPermissions(Level level, BlockPos pos, Player player) {
        if (level != player.f_19853_) {
            return false;
        } else {
            return player.f_19853_.m_7966_(player, pos);
        }
    }

    // 機能を発動する
    private boolean tryEffect(Level level, ItemStack stack, BlockPos pos, Direction side, Player player, boolean tryBoth) {
        CompoundTag nbt = stack.m_41784_();
        // Mode is read from the tag on each call; any value other than HEAT or COOL falls through
        // to false with no charge drawn.
        int mode = nbt.m_128451_("mode");

        BlockState blockState = level.m_8055_(pos);
        Block block = blockState.m_60734_();

        FluidState fluidState = level.m_6425_(pos);

        if (mode == HEAT) {
            // TntBlock is checked first, so in heating mode it is always handled this way,
            // sneaking or not: onCaughtFire runs, then the position is set to Blocks.f_50016_'s
            // default state with flag 11.
            if (block instanceof TntBlock) {
                ((TntBlock) block).onCaughtFire(blockState, level, pos, side, player);
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);

                return true;
            }
            // Holding sneak skips Heating and smelting and leaves only ignition, so fire can be
            // set beside a block that would otherwise be melted or smelted.
            if (!IC2.KEYBOARD.isSneakKeyDown(player)) {
                // 水・雪・氷・黒曜石の加熱
                if (Heating(level, pos, blockState, fluidState)) {
                    ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);

                    return true;
                }
                if (performInWorldSmelting(stack, level, player, pos, block, side)) {
                    ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);

                    return true;
                }
            }

            // 着火
            if (applyFlintAndSteelEffect(level, stack, pos, side, player)) {
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
                return true;
            }
        } else if (mode == COOL) {
            if (Cooling(level, player, pos, side, blockState, fluidState)) {
                ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
                return true;
            }
        }

        return false;
    }

    private boolean Heating(Level level, BlockPos blockPos, BlockState blockState, FluidState fluidState) {
        // Fluid types are checked before the block, so a position holding water is handled here
        // even if its block would match a later case. A state with property f_61362_ keeps its
        // block and only has that property set to false; any other state becomes Blocks.f_50016_'s
        // default state.
        if (fluidState != null && (fluidState.m_76152_() == Fluids.f_76193_ || fluidState.m_76152_() == Fluids.f_76192_)) {
            //水蒸発
            level.m_7731_(blockPos, blockState.m_61138_(BlockStateProperties.f_61362_) ? blockState.m_61124_(BlockStateProperties.f_61362_, false) : Blocks.f_50016_.m_49966_(), 3);
            // Sound pitch is 0.8 plus 0.4 times the value from f_46441_.m_188501_(); a value of
            // 0.5 gives pitch 1.0. Every sound in this class uses the same formula.
            level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
            return true;
        } else {
            if (blockState != null) {
                // Only these three exact blocks are removed; the next case matches by material
                // instead, covering any block of either material.
                if (blockState.m_60734_() == Blocks.f_50125_ || blockState.m_60734_() == Blocks.f_50127_ || blockState.m_60734_() == Blocks.f_152499_) {
                    //雪破壊
                    level.m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3);
                    level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                    return true;
                } else if (blockState.m_60767_() == Material.f_76276_ || blockState.m_60767_() == Material.f_76316_) {
                    //氷→水
                    level.m_7731_(blockPos, Blocks.f_49990_.m_49966_(), 3);
                    level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                    return true;
                } else if (blockState.m_60734_() == Blocks.f_50080_) {
                    //黒曜石→溶岩
                    level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11783_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                    level.m_7731_(blockPos, Blocks.f_49991_.m_49966_(), 3);
                    return true;
                }
            }
            return false;
        }
    }

    private boolean Cooling(Level level, Player player, BlockPos blockPos, Direction direction, BlockState blockState, FluidState fluidState) {
        // Checks run in a fixed order and the first match wins: material f_76309_, then water
        // without f_61362_, Fluids.f_76195_, Fluids.f_76194_, a campfire whose f_51227_ is true,
        // and finally placing a block on the clicked face.
        if (blockState != null && blockState.m_60767_() == Material.f_76309_) {
            //火を消す
            level.m_5594_(null, blockPos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
            // m_7471_ is called with false on the position itself; nothing is put in its place
            // here.
            level.m_7471_(blockPos, false);
            return true;
        }
        if (fluidState != null) {
            // A state with f_61362_ is excluded, so such a block is not replaced here and falls
            // through to the remaining checks.
            if ((fluidState.m_76152_() == Fluids.f_76193_ || fluidState.m_76152_() == Fluids.f_76192_) && !blockState.m_61138_(BlockStateProperties.f_61362_)) {
                //水→氷
                level.m_7731_(blockPos, Blocks.f_50126_.m_49966_(), 3);
                level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                return true;
            } else if (fluidState.m_76152_() == Fluids.f_76195_) {
                //溶岩→黒曜石
                level.m_7731_(blockPos, Blocks.f_50080_.m_49966_(), 3);
                level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                return true;
            } else if (fluidState.m_76152_() == Fluids.f_76194_) {
                //流れる溶岩→丸石
                level.m_7731_(blockPos, Blocks.f_50652_.m_49966_(), 3);
                level.m_6263_(null, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);
                return true;
            } else if (blockState.m_60734_() instanceof CampfireBlock && blockState.m_61143_(CampfireBlock.f_51227_)) {
                //キャンプファイア消火
                if (!level.m_5776_()) {
                    level.m_5898_(null, 1009, blockPos, 0);
                }

                // m_152749_ is called with the old state; f_51227_ is then set to false and
                // written with flag 11 together with a game event, on the server side only.
                CampfireBlock.m_152749_(player, level, blockPos, blockState);
                BlockState extinguishedState = blockState.m_61124_(CampfireBlock.f_51227_, false);
                if (!level.f_46443_) {
                    level.m_7731_(blockPos, extinguishedState, 11);
                    level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, extinguishedState));
                }
                return true;
            } else {
                // The new block goes on the neighbour across the clicked face, and only when
                // m_46859_ holds for that position; otherwise Cooling returns false and no charge
                // is drawn.
                BlockPos offsetPos = blockPos.m_121945_(direction);
                if (level.m_46859_(offsetPos)) {
                    level.m_5594_(null, offsetPos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                    level.m_7731_(offsetPos, Blocks.f_50354_.m_49966_(), 3);
                    level.m_142346_(player, GameEvent.f_157797_, offsetPos);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean applyFlintAndSteelEffect(Level level, ItemStack stack, BlockPos blockpos, Direction direction, Player player) {
        BlockState blockstate = level.m_8055_(blockpos);
        // Blocks passing any of the three campfire, candle or candle-cake checks get f_61443_ set
        // true in place. All others try to put the state from BaseFireBlock.m_49245_ on the
        // neighbour across the clicked face, which is allowed only when BaseFireBlock.m_49255_
        // holds for it.
        if (!CampfireBlock.m_51321_(blockstate) && !CandleBlock.m_152845_(blockstate) && !CandleCakeBlock.m_152910_(blockstate)) {
            BlockPos firePos = blockpos.m_121945_(direction);
            if (BaseFireBlock.m_49255_(level, firePos, direction)) {
                level.m_5594_(null, firePos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
                level.m_7731_(firePos, fireState, 11);
                // The game event is raised at the clicked block, not at firePos.
                level.m_142346_(player, GameEvent.f_157797_, blockpos);
                return true;
            }

            return false;
        }
        level.m_5594_(null, blockpos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
        level.m_7731_(blockpos, blockstate.m_61124_(BlockStateProperties.f_61443_, true), 11);
        level.m_142346_(player, GameEvent.f_157792_, blockpos);

        return true;
    }

    private boolean performInWorldSmelting(ItemStack stack, Level level, Player player, BlockPos pos, Block block, Direction direction) {
        // Works from the block's default state, not the state at pos, so any properties of the
        // placed block play no part in the recipe lookup or the break event.
        BlockState blockState = block.m_49966_();
        if (blockState.m_60795_()) {
            return false;
        }

        // A block with no item form gives an empty stack and is refused here.
        ItemStack stackBlock = new ItemStack(block);
        if (stackBlock.m_41619_()) {
            return false;
        }

        Optional<SmeltingRecipe> recipe;
        // Any exception from the recipe lookup is treated as no recipe.
        try {
            recipe = level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(new ItemStack[]{stackBlock}), level);
        } catch (Exception e) {
            return false;
        }

        // Only runs when level.f_46443_ is false; otherwise the method returns false with nothing
        // changed.
        if (recipe.isPresent() && !level.f_46443_) {
            // 破壊イベントがキャンセルされたら中止
            if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, blockState, player))) {
                // A cancelled break event leaves the world as it was.
                return false;
            }
            ItemStack result = recipe.get().m_8043_();

            // A block-item result replaces the block in place through tryPlace. A non-block
            // result, or a placement that tryPlace undoes, removes the block with m_7471_ and
            // spawns the stack from result.m_41777_() at the block centre with zero motion.
            if (!(result.m_41720_() instanceof BlockItem) || !tryPlace(level, player, pos, direction, Block.m_49814_(result.m_41720_()).m_49966_())) {
                level.m_7471_(pos, false);

                ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, result.m_41777_());
                item.m_20334_(0.0F, 0.0F, 0.0F);
                level.m_7967_(item);
            }

            // Both outcomes end with level event 2001, using the id of the original default state,
            // and 16 heat particles of size 1 at the centre.
            level.m_46796_(2001, pos, Block.m_49956_(blockState));
            ParticleHelper.spawnParticlesHeat(level, 16, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), 1);
            return true;
        }
        return false;
    }

    private boolean tryPlace(Level level, Entity player, BlockPos pos, Direction hitSide, BlockState newState) {
        // The snapshot is taken before m_46597_ so it can be restored if the place event is
        // cancelled; restoringBlockSnapshots is raised only around restore and reset straight
        // after. Returns true when the new state stays.
        BlockSnapshot blockSnapshot = BlockSnapshot.create(level.m_46472_(), level, pos);
        level.m_46597_(pos, newState);
        if (ForgeEventFactory.onBlockPlace(player, blockSnapshot, hitSide)) {
            level.restoringBlockSnapshots = true;
            blockSnapshot.restore(true, false);
            level.restoringBlockSnapshots = false;
            return false;
        } else {
            return true;
        }
    }


    // 旧実装(未使用)
    private boolean performInWorldSmelting_old(ItemStack stack, Level level, Player player, BlockPos pos, Block block) {
        ItemStack[] dropStack = WorldHelper.getBlockDrops(level, pos);

        BlockState smeltedBlockState = null;
        List<ItemStack> smeltedDrops = new ArrayList<>();

        SimpleContainer tempInv = new SimpleContainer(1);
        // 全てのドロップアイテムが精錬可能か確認
        for (ItemStack i : dropStack) {
            tempInv.m_6836_(0, i);
            Optional<SmeltingRecipe> recipe = level.m_7465_().m_44015_(RecipeType.f_44108_, tempInv, level);
            if (!recipe.isPresent()) {
                // 精錬不可能ドロップ
                return false;
            }

            // 精錬したドロップ品
            ItemStack result = recipe.get().m_5874_(tempInv);
            if (result.m_41720_() instanceof BlockItem) {
                Block smeltedBlock = Block.m_49814_(result.m_41720_());
                // 自分のblockと同じ->精錬できない
                if (smeltedBlock == block) {
                    return false;
                }
                // Movingピストンは対応していないので置換しない
                if (smeltedBlockState == null && smeltedBlock != Blocks.f_50016_ && smeltedBlock.m_49966_().m_60767_() != Material.f_76296_//piston head
                ) {
                    smeltedBlockState = smeltedBlock.m_49966_();
                } else {
                    smeltedDrops.add(result);
                }
            } else {
                smeltedDrops.add(result);
            }
        }

        // smeltedBlockStateもsmeltedDropsもどちらもない場合は無処理
        if (smeltedBlockState == null && smeltedDrops.isEmpty()) {
            return false;
        }

        // 置換
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                SoundEvents.f_11942_, SoundSource.PLAYERS, 1.0F, level.f_46441_.m_188501_() * 0.4F + 0.8F);

        if (smeltedBlockState == null) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        } else {
            level.m_7731_(pos, smeltedBlockState, 3);
        }

        WorldHelper.spawnDrops(level, pos, smeltedDrops);

        return true;
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack stack, @NotNull Level level, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity living) {
        // Does its work only on the simulating side and only with enough charge, and always
        // returns true; living is cast to Player before any check.
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("mode");
        Player player = (Player) living;

        if (IC2.PLATFORM.isSimulating()) {
            if (ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
                breakBlock(stack, level, pos, state, player, mode);
            }
        }

        return true;
    }

    // ブロックを破壊する
    private void breakBlock(ItemStack stack, Level level, BlockPos pos, BlockState state, Player player, int mode) {
        // Only materials f_76276_ or f_76316_ in COOL mode, and only Blocks.f_50080_ in HEAT mode,
        // are broken through m_7740_ with true and flag 3, followed by a game event.
        if (mode == COOL) {
            //氷単一破壊
            if (state.m_60767_() == Material.f_76276_ || state.m_60767_() == Material.f_76316_) {
                level.m_7740_(pos, true, player, 3);
                level.m_142346_(player, GameEvent.f_157794_, pos);
            }
        } else if (mode == HEAT) {
            //黒曜石
            if (state.m_60734_() == Blocks.f_50080_) {

                level.m_7740_(pos, true, player, 3);
                level.m_142346_(player, GameEvent.f_157794_, pos);
            }
        }

        // The charge is drawn whenever this runs, whether or not either branch matched.
        ElectricItem.MANAGER.use(stack, getEnergyCost(stack), player);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Gives Float.MAX_VALUE for the same per-mode block sets that breakBlock acts on, as long
        // as the charge suffices; every other case, including an empty charge, gives 1.0F.
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("mode");

        if (ElectricItem.MANAGER.canUse(stack, getEnergyCost(stack))) {
            if (mode == COOL) {
                //氷速破壊
                if (state.m_60767_() == Material.f_76276_ || state.m_60767_() == Material.f_76316_) {
                    return Float.MAX_VALUE;
                }
            } else if (mode == HEAT) {
                //黒曜石速破壊
                if (state.m_60734_() == Blocks.f_50080_) {
                    return Float.MAX_VALUE;
                }
            }
        }

        return 1.0F;
    }

    @Override
    protected int getEnergyCost(ItemStack stack) {
        // Constant regardless of stack; every charge check and draw in this class goes through
        // here.
        return ENERGY_USE;
    }

    @Override
    public float toolPropertyActive(ItemStack stack, LivingEntity living) {
        // Exposes the mode as a float: 0 for heating, 1 for cooling.
        CompoundTag nbt = stack.m_41784_();
        int mode = nbt.m_128451_("mode");
        return mode;
    }

    private String getModeName(int mode) {
        // Indexes ModeName directly by mode, so the value must be 0 or 1.
        return ModeName.get(mode).toString();
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        // Returns false for every damage source.
        return false;
    }
}
