/*
 * Exercises each electric tool against the shared test level and player from AETTestBase. Each
 * test charges a tool stack or leaves it empty, puts it in hand, and triggers it through use, the
 * useOn helper, a mining or hit hook, or plain ticks. It then checks the world, the entities and
 * the energy left. Charge assertions are written as starting charge minus cost per successful
 * action, so a changed cost or capacity shows up as a failing subtraction. Many cases repeat the
 * action with an uncharged stack of the same item and check that nothing changes.
 */
package jp.zenranor.ic2c_aet.item.tool;

import static org.junit.jupiter.api.Assertions.*;

import ic2.api.items.armor.IArmorModule.ModuleType;
import ic2.api.items.electric.ElectricItem;
import ic2.core.item.wearable.base.IC2ModularElectricArmor;
import ic2.core.platform.player.KeyHelper;
import ic2.core.platform.registries.IC2Blocks;

import java.util.List;
import java.util.Map;

import jp.zenranor.ic2c_aet.AETTestBase;
import jp.zenranor.ic2c_aet.entity.projectile.other.TechLightningBolt;
import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ToolsTest extends AETTestBase {

    /**
     * Returns the block of the state at pos, so assertions can compare block identity with
     * assertSame.
     */
    private Block block(BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    /**
     * Puts the stack in the main hand, then calls the item's block-use hook directly and returns
     * its result. The hit is at the centre of pos on the given face, with the inside flag false;
     * pos 3,0,3 gives a hit at 3.5, 0.5, 3.5.
     */
    private InteractionResult useOn(ItemStack stack, BlockPos pos, Direction face) {
        hold(stack);
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        return stack.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(hit, face, pos, false)));
    }

    // ---- electric lighter

    @Test
    void lighterLightsFireOnTheFacePrimesTntAndLightsCandlesAndCampfires() {
        ItemStack lighter = charged(itemLoader.TOOL_LIGHTER.get());
        BlockPos stone = set(Blocks.f_50069_, 3, 0, 3);
        // A charged use on the top face answers CONSUME and places the fire block above the
        // target, not in it.
        assertEquals(InteractionResult.CONSUME, useOn(lighter, stone, Direction.UP));
        assertSame(Blocks.f_50083_, block(stone.m_7494_()));
        // The lighter starts at 10000 and each successful action costs 50.
        assertEquals(10000 - 50, charge(lighter));

        BlockPos tnt = set(Blocks.f_50077_, 6, 0, 6);
        useOn(lighter, tnt, Direction.UP);
        // The primed block leaves its position empty and exactly one explosion is recorded in the
        // level's list.
        assertTrue(level.m_8055_(tnt).m_60795_());
        assertEquals(1, level.explosions.size());

        BlockPos candle = set(Blocks.f_152482_, 9, 0, 9);
        useOn(lighter, candle, Direction.UP);
        assertTrue(level.m_8055_(candle).m_61143_(BlockStateProperties.f_61443_));

        BlockPos campfire = new BlockPos(12, 0, 12);
        // The campfire is placed with the lit property forced false, so the later assertion proves
        // the lighter turned it on.
        level.m_7731_(campfire, Blocks.f_50683_.m_49966_().m_61124_(BlockStateProperties.f_61443_, false), 3);
        useOn(lighter, campfire, Direction.UP);
        assertTrue(level.m_8055_(campfire).m_61143_(BlockStateProperties.f_61443_));
        // Four successful actions (fire, tnt, candle, campfire) at 50 each: 10000 - 200 = 9800.
        assertEquals(10000 - 4 * 50, charge(lighter));
    }

    @Test
    void emptyLighterLightsNothing() {
        ItemStack lighter = new ItemStack(itemLoader.TOOL_LIGHTER.get());
        BlockPos stone = set(Blocks.f_50069_, 3, 0, 3);
        // An uncharged stack answers FAIL instead of CONSUME, and the space above stays empty.
        assertEquals(InteractionResult.FAIL, useOn(lighter, stone, Direction.UP));
        assertTrue(level.m_8055_(stone.m_7494_()).m_60795_());
        BlockPos tnt = set(Blocks.f_50077_, 6, 0, 6);
        useOn(lighter, tnt, Direction.UP);
        assertSame(Blocks.f_50077_, block(tnt));
        assertTrue(level.explosions.isEmpty());
    }

    // ---- electric magnet

    @Test
    void magnetSwitchedOnPullsItemsAndExperience() {
        ItemStack magnet = charged(itemLoader.TOOL_MAGNET.get());
        ItemEntity item = new ItemEntity(level, 20, 0, 20, new ItemStack(Items.f_42415_, 3));
        ExperienceOrb orb = new ExperienceOrb(level, -20, 0, 10, 5);
        ItemEntity far = new ItemEntity(level, 30, 0, 0, new ItemStack(Items.f_42415_, 1));
        ItemEntity dropped = new ItemEntity(level, 5, 0, 5, new ItemStack(Items.f_42415_, 1));
        // Gives dropped the state its later assertion calls just dropped, so the magnet must leave
        // it where it is.
        dropped.m_32010_(40);
        level.m_7967_(item);
        level.m_7967_(orb);
        level.m_7967_(far);
        level.m_7967_(dropped);

        // Holding the magnet without a use leaves it switched off, so one tick moves nothing.
        hold(magnet);
        tick(1);
        assertFalse(item.m_213877_(), "switched off it does nothing");

        // One use switches it on, and the next tick both collects and spends.
        use(hold(magnet));
        tick(1);
        assertTrue(item.m_213877_());
        assertTrue(orb.m_213877_());
        // Sums matching stacks across the whole inventory list, so the 3 items count even if split
        // over slots.
        assertEquals(3, player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Items.f_42415_).mapToInt(ItemStack::m_41613_).sum());
        assertEquals(5, player.f_36079_);
        assertFalse(far.m_213877_(), "out of range");
        assertFalse(dropped.m_213877_(), "just dropped: it can be thrown away");
        // Only the item and the orb are collected, at 10 each: 10000 - 20.
        assertEquals(10000 - 2 * 10, charge(magnet));
    }

    @Test
    void emptyMagnetPullsNothing() {
        ItemStack magnet = new ItemStack(itemLoader.TOOL_MAGNET.get());
        ItemEntity item = new ItemEntity(level, 20, 0, 20, new ItemStack(Items.f_42415_, 3));
        level.m_7967_(item);
        use(hold(magnet));
        tick(1);
        assertFalse(item.m_213877_());
        // The stack count is unchanged as well, so nothing was partly taken.
        assertEquals(3, item.m_32055_().m_41613_());
    }

    // ---- rock cutter

    @Test
    void rockCutterMinesTheBlockItself() {
        ItemStack cutter = hold(charged(itemLoader.TOOL_ROCK_CUTTER.get()));
        Item item = cutter.m_41720_();
        BlockPos pos = set(Blocks.f_50069_, 2, 0, 2);
        // With charge, the speed against this block is 128.
        assertEquals(128F, item.m_8102_(cutter, level.m_8055_(pos)));

        // Calls the mine hook directly; the block must come out as exactly one drop of its own
        // item.
        item.m_6813_(cutter, level, level.m_8055_(pos), pos, player);
        assertTrue(level.m_8055_(pos).m_60795_());
        List<ItemEntity> drops = level.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(pos).m_82400_(1));
        assertEquals(1, drops.size());
        assertSame(Blocks.f_50069_.m_5456_(), drops.get(0).m_32055_().m_41720_());
        // One mined block costs 200 out of 40000.
        assertEquals(40000 - 200, charge(cutter));

        ItemStack empty = new ItemStack(item);
        // Without charge the speed falls to 1.
        assertEquals(1F, item.m_8102_(empty, Blocks.f_50069_.m_49966_()));
    }

    // ---- pocket cooler, warmer, thermo device, thermal control module

    @Test
    void coolerEndsBurningInLavaAndSpends() {
        ItemStack cooler = charged(itemLoader.TOOL_COOLER.get());
        set(Blocks.f_49991_, 0, 0, 0);
        // Sets the player burning; the 20 ticks below must end it.
        player.m_20254_(10);
        hold(cooler);
        tick(20);
        assertFalse(player.m_6060_());
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        // Twenty ticks cost 10 in total from 40000.
        assertEquals(40000 - 10, charge(cooler));
    }

    @Test
    void warmerEndsFreezingInPowderSnowAndSpends() {
        ItemStack warmer = charged(itemLoader.TOOL_WARMER.get());
        set(Blocks.f_152499_, 0, 0, 0);
        // Puts the player into the freezing state that the warmer must end.
        player.f_146808_ = true;
        player.m_146917_(200);
        hold(warmer);
        tick(20);
        assertFalse(player.m_146890_());
        // The checked value ends below zero, not merely at zero.
        assertTrue(player.m_146888_() < 0);
        // Twenty ticks cost 20 here, against 10 for the cooler.
        assertEquals(40000 - 20, charge(warmer));
    }

    @Test
    void thermoDeviceEndsBurningAndFreezingAndSpends() {
        ItemStack device = hold(charged(itemLoader.TOOL_THERMO_DEVICE.get()));
        // Nineteen idle ticks come first, so the ignition falls on the 20th tick. The charge check
        // then shows the cost is paid on that tick while burning: 1000000 - 10.
        tick(19);
        player.m_20254_(10);
        tick(1);
        assertFalse(player.m_6060_());
        assertEquals(1000000 - 10, charge(device), "pays on the 20th tick while burning");

        set(Blocks.f_152499_, 0, 0, 0);
        player.f_146808_ = true;
        player.m_146917_(200);
        tick(20);
        assertFalse(player.m_146890_());
        // Twenty ticks of freezing add 20 more, giving 1000000 - 30 in total.
        assertEquals(1000000 - 10 - 20, charge(device));

        set(Blocks.f_50016_, 0, 0, 0);
        player.f_146808_ = false;
        // A fresh uncharged stack of the same item replaces the device.
        hold(new ItemStack(device.m_41720_()));
        player.m_20254_(10);
        tick(1);
        assertTrue(player.m_6060_(), "an empty device does nothing");
    }

    @Test
    void thermalControlModuleInChestplateEndsBurningWithArmourEnergy() {
        Item module = itemLoader.THERMAL_CONTROL_MODULE.get();
        IC2ModularElectricArmor suit = itemLoader.RF_QUANTUM_SUIT_CHESTPLATE.get();
        ItemStack chest = new ItemStack(suit);
        // The module must accept the chest slot of this chestplate before it is installed.
        assertTrue(((ic2.api.items.armor.IArmorModule) module).canInstallInArmor(new ItemStack(module), chest, net.minecraft.world.entity.EquipmentSlot.CHEST));
        // Installs one battery module and the thermal module as a generic module.
        IC2ModularElectricArmor.setAndInstallTypes(chest, Map.of(
                ModuleType.BATTERY, List.of(new ItemStack(itemLoader.PESD_EX.get())),
                ModuleType.GENERIC, List.of(new ItemStack(module))));
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.CHEST, chest);

        player.m_20254_(10);
        // Nineteen unpowered ticks leave the player burning, so the module does nothing without
        // armour energy.
        tick(19);
        assertTrue(player.m_6060_(), "no energy, no effect");

        // Charges the chest with the largest amounts the call accepts. Its charge is then
        // recorded, so the cost is measured against whatever capacity the suit has.
        ElectricItem.MANAGER.charge(chest, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        int before = charge(chest);
        // The 20th tick, now powered, ends the burning for 10 armour energy.
        tick(1);
        assertFalse(player.m_6060_());
        assertEquals(before - 10, charge(chest));
    }

    // ---- electric lanthanum

    @Test
    void lanthanumLightsTheAreaWhenSwitchedOn() {
        ItemStack lamp = hold(charged(itemLoader.TOOL_LANTHANUM.get()));
        tick(1);
        // Held while switched off, the lamp places nothing at the origin.
        assertTrue(level.m_8055_(new BlockPos(0, 0, 0)).m_60795_(), "off: no light");

        use(hold(lamp));
        // A use switches it on. After 39 ticks, light blocks stand at the origin and at 1,3,-1, so
        // it lights an area rather than one spot.
        tick(39);
        assertSame(IC2Blocks.LIGHT_SOURCE, block(new BlockPos(0, 0, 0)));
        assertSame(IC2Blocks.LIGHT_SOURCE, block(new BlockPos(1, 3, -1)));
        // Those ticks cost 4 from 20000.
        assertEquals(20000 - 4, charge(lamp));

        ItemStack empty = new ItemStack(lamp.m_41720_());
        // Forces the on flag by tag on an uncharged stack, so only the missing energy can stop the
        // light.
        empty.m_41784_().m_128379_("lamp_active", true);
        hold(empty);
        // Moves the player to a spot where no light was placed earlier.
        player.m_6034_(10, 0, 10);
        tick(1);
        assertTrue(level.m_8055_(new BlockPos(10, 0, 10)).m_60795_());
    }

    // ---- electric fishing rod

    @Test
    void fishingRodCastsAndReelsIn() {
        ItemStack rod = charged(itemLoader.TOOL_FISHING_ROD.get());
        use(hold(rod));
        // The cast hook is stored on the player and added to the level.
        FishingHook hook = player.f_36083_;
        assertNotNull(hook);
        assertTrue(level.entities().contains(hook));
        // Casting costs 50.
        assertEquals(10000 - 50, charge(rod));

        // A second use reels in: the player's hook is cleared and the hook entity removed.
        use(hold(rod));
        assertNull(player.f_36083_);
        assertTrue(hook.m_213877_());

        ItemStack empty = new ItemStack(rod.m_41720_());
        use(hold(empty));
        assertNull(player.f_36083_, "an empty rod casts nothing");
    }

    // ---- entropy manipulator

    @Test
    void entropyManipulatorHeatsBlocks() {
        ItemStack tool = charged(itemLoader.TOOL_ENTROPY_MANIPULATOR.get());
        // Registers a smelting recipe so that the heating path finds one for the sand.
        level.m_7465_().addRecipe(new SmeltingRecipe(Items.f_41830_, new ItemStack(Items.f_41904_)));
        BlockPos sand = set(Blocks.f_49992_, 3, 0, 3);
        useOn(tool, sand, Direction.UP);
        assertSame(Blocks.f_50058_, block(sand), "sand smelts into glass");

        BlockPos ice = set(Blocks.f_50126_, 5, 0, 3);
        useOn(tool, ice, Direction.UP);
        // Heating turns the ice into water, and heating water removes it.
        assertSame(Blocks.f_49990_, block(ice));

        BlockPos water = set(Blocks.f_49990_, 7, 0, 3);
        useOn(tool, water, Direction.UP);
        assertTrue(level.m_8055_(water).m_60795_());

        BlockPos stone = set(Blocks.f_50069_, 9, 0, 3);
        useOn(tool, stone, Direction.UP);
        assertSame(Blocks.f_50083_, block(stone.m_7494_()), "what cannot be smelted is set alight");
        // Four heating uses (sand, ice, water, stone) at 250 each: 1000000 - 1000. The waterlogged
        // case comes after this check.
        assertEquals(1000000 - 4 * 250, charge(tool));

        BlockPos rod = new BlockPos(11, 0, 3);
        // Places the block with its waterlogged property true; heating must clear that property
        // and keep the block.
        level.m_7731_(rod, Blocks.f_152587_.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 3);
        useOn(tool, rod, Direction.UP);
        assertFalse(level.m_8055_(rod).m_61143_(BlockStateProperties.f_61362_), "a waterlogged block is dried, not lost");
    }

    @Test
    void entropyManipulatorCoolsBlocksInCoolingMode() {
        ItemStack tool = charged(itemLoader.TOOL_ENTROPY_MANIPULATOR.get());
        // The mode key with 1 stores mode 1 in the tag; that is the cooling mode used for the rest
        // of this test.
        useWithKey(hold(tool), KeyHelper.MODE_KEY, 1);
        assertEquals(1, tool.m_41783_().m_128451_("mode"));

        BlockPos water = set(Blocks.f_49990_, 3, 0, 3);
        useOn(tool, water, Direction.UP);
        assertSame(Blocks.f_50126_, block(water));

        BlockPos pond = set(Blocks.f_49990_, 0, 1, 2);
        // A use with no block target: the water in view at 0,1,2 is frozen.
        use(hold(tool));
        assertSame(Blocks.f_50126_, block(pond), "right click at water in view freezes it");
        level.m_7731_(pond, Blocks.f_50016_.m_49966_(), 3);

        BlockPos lava = set(Blocks.f_49991_, 5, 0, 3);
        useOn(tool, lava, Direction.UP);
        assertSame(Blocks.f_50080_, block(lava));

        BlockPos fire = set(Blocks.f_50083_, 7, 0, 3);
        useOn(tool, fire, Direction.UP);
        assertTrue(level.m_8055_(fire).m_60795_());
        // Four cooling uses (water, pond, lava, fire) at 250 each give the same 1000000 - 1000.
        assertEquals(1000000 - 4 * 250, charge(tool));

        BlockPos rod = new BlockPos(11, 0, 3);
        level.m_7731_(rod, Blocks.f_152587_.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 3);
        useOn(tool, rod, Direction.UP);
        assertSame(Blocks.f_152587_, block(rod), "a waterlogged block is not frozen away");

        ItemStack empty = new ItemStack(tool.m_41720_());
        // Sets mode 1 by tag on an uncharged stack, so only the missing energy can stop the
        // freeze.
        empty.m_41784_().m_128405_("mode", 1);
        BlockPos water2 = set(Blocks.f_49990_, 9, 0, 3);
        useOn(empty, water2, Direction.UP);
        assertSame(Blocks.f_49990_, block(water2), "no energy, no effect");
    }

    @Test
    void entropyManipulatorWorksWithoutAPlayer() {
        ItemStack tool = charged(itemLoader.TOOL_ENTROPY_MANIPULATOR.get());
        tool.m_41784_().m_128405_("mode", 1);
        BlockPos water = set(Blocks.f_49990_, 3, 0, 3);
        // Passes a null player, so the item must work with no user in the context.
        tool.m_41720_().m_6225_(new UseOnContext(level, null, InteractionHand.MAIN_HAND, tool,
                new BlockHitResult(new Vec3(3.5D, 0.5D, 3.5D), Direction.UP, water, false)));
        assertSame(Blocks.f_50126_, block(water), "as a dispenser uses it");
    }

    @Test
    void entropyManipulatorBurnsOrFreezesMobs() {
        ItemStack tool = charged(itemLoader.TOOL_ENTROPY_MANIPULATOR.get());
        Item item = tool.m_41720_();
        Mob hot = zombieAt(1, 0, 1);
        // A hit in the default heating mode sets the mob on fire and takes it below 20 health.
        item.m_7579_(tool, hot, player);
        assertTrue(hot.m_6060_());
        assertTrue(hot.m_21223_() < 20F);

        // Switches to cooling by tag. The hit then freezes the mob, applies the effect and also
        // hurts it.
        tool.m_41784_().m_128405_("mode", 1);
        Mob cold = zombieAt(2, 0, 2);
        item.m_7579_(tool, cold, player);
        assertTrue(cold.m_146890_());
        assertTrue(cold.m_21023_(MobEffects.f_19597_));
        assertTrue(cold.m_21223_() < 20F);
        // Two hits at 250 each.
        assertEquals(1000000 - 2 * 250, charge(tool));

        Mob untouched = zombieAt(3, 0, 3);
        // A hit with an uncharged stack neither freezes nor ignites.
        item.m_7579_(new ItemStack(item), untouched, player);
        assertEquals(0, untouched.m_146888_());
        assertFalse(untouched.m_6060_());
    }

    // ---- atomic disassembler

    @Test
    void atomicDisassemblerLaserBreaksTheBlockItLooksAt() {
        ItemStack tool = charged(itemLoader.TOOL_ATOMIC_DISASSEMBLER.get());
        // The target stands 30 along z at height 1; a plain use fires the laser with no clicked
        // block.
        BlockPos far = set(Blocks.f_50069_, 0, 1, 30);
        use(hold(tool));
        assertTrue(level.m_8055_(far).m_60795_());
        // Exactly one drop lands around the broken block.
        assertEquals(1, level.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(far).m_82400_(1)).size());
        // A laser shot costs 1000.
        assertEquals(1000000 - 1000, charge(tool));

        // Placed at the same spot so that the same aim reaches it.
        BlockPos bedrock = set(Blocks.f_50752_, 0, 1, 30);
        use(hold(tool));
        assertSame(Blocks.f_50752_, block(bedrock), "what no digger can mine stays");

        Item item = tool.m_41720_();
        assertTrue(item.m_8102_(tool, Blocks.f_49999_.m_49966_()) > 1000F);
        BlockPos log = set(Blocks.f_49999_, 4, 0, 4);
        item.m_6813_(tool, level, level.m_8055_(log), log, player);
        // Mining one block through the hook costs 100 on top of the laser: 1000000 - 1100.
        assertEquals(1000000 - 1000 - 100, charge(tool));

        ItemStack empty = new ItemStack(item);
        // Nearer, at 20 along z, so an empty tool would break it if it fired at all.
        BlockPos stone = set(Blocks.f_50069_, 0, 1, 20);
        use(hold(empty));
        assertSame(Blocks.f_50069_, block(stone));
    }

    // ---- tesla staff

    @Test
    void teslaStaffStrikesTheAimedTargetWithLightning() {
        ItemStack staff = charged(itemLoader.TOOL_TESLA_STAFF.get());
        Mob target = zombieAt(0, 0, 12);
        use(hold(staff));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof TechLightningBolt));
        // One strike costs 100000 from a starting charge of 500 * 100000, leaving 49,900,000.
        assertEquals(500 * 100000 - 100000, charge(staff));
        // The bolt acts over the following ticks; three are enough to kill the target while the
        // wielder keeps full health.
        tick(3);
        assertTrue(target.m_21223_() <= 0F);
        assertEquals(20F, player.m_21223_(), "the wielder is not struck");
    }

    @Test
    void emptyTeslaStaffCallsNoLightning() {
        ItemStack staff = new ItemStack(itemLoader.TOOL_TESLA_STAFF.get());
        zombieAt(0, 0, 12);
        use(hold(staff));
        assertFalse(level.entities().stream().anyMatch(e -> e instanceof TechLightningBolt));
    }
}
