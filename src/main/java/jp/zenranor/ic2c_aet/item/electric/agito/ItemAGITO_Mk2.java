/*
 * Second AGITO stage with three modes: 0 RailGun, 1 Disassembler, 2 Saber. ModeName and ENERGY_USE
 * both use getMode(stack) from ItemBaseAGITO as their index. getModeTool maps modes 1 and 2 to
 * registered items and returns null for the railgun. RailGunFire turns the stack's enchantment
 * levels into the arguments of ToolHelper.RailGunFire.
 */
package jp.zenranor.ic2c_aet.item.electric.agito;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.zenranor.ic2c_aet.IC2CAET_Config;
import jp.zenranor.ic2c_aet.item.base.ItemBaseAGITO;
import jp.zenranor.ic2c_aet.item.itemLoader;
import jp.zenranor.ic2c_aet.util.helper.ToolHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/**
 * 破角獣 Mk-2
 * レールガンユニット + アトミックディスアセンブラ + 量子セイバー
 */
public class ItemAGITO_Mk2 extends ItemBaseAGITO {
	/**
	 * These indices must stay in step with ModeName and ENERGY_USE. Mode 0 is the railgun and has
	 * no constant of its own.
	 */
	private static final int DISASSEMBLER = 1;
	private static final int SABER = 2;

	private static final List ModeName = new ArrayList(Arrays.asList("RailGun", "Disassembler", "Saber"));
	// 形態ごとの消費電力 (レールガン以外は素材の道具の通常使用分)
	private static final int[] ENERGY_USE = new int[] {10000, 100, 500};

	// レールガン
	private static final float HIT_DAMAGE = 120.0F;
	private static final float SONIC_DAMAGE = 30.0F;
	private static final double IMPACT_SIZE = 3.0D;
	private static final float EXPLOSION_POWER = 6.0F;
	private static final double FIND_RANGE = 128.0D;

	public ItemAGITO_Mk2(Item.Properties item_properties) {
		super(item_properties);
		this.tier = 3;
		this.capacity = 10_000_000;
		this.transferLimit = 8192;
		this.provider = false;
	}

	@Override
	protected String getAGITOName() {
		return "AGITO Mk2";
	}

	@Override
	protected List getModeNameList() {
		return ModeName;
	}

	@Override
	protected Item getModeTool(int mode) {
		switch (mode) {
			case DISASSEMBLER:
				return itemLoader.TOOL_ATOMIC_DISASSEMBLER.get();
			case SABER:
				return itemLoader.QUANTUM_SABER.get();
			default:
				return null;
		}
	}

	@Override
	public void RailGunFire(ItemStack stack, Level level, Player player) {
		int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
		int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
		int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
		// Each power level adds a tenth of the base damage. Level 5 gives 120 + 120 × 0.5 × 1 =
		// 180, and level 0 leaves 120.
		float damage = HIT_DAMAGE + HIT_DAMAGE * 0.5F * (power / 5.0F);

		// The fire argument is 20 per fire level (level 2 gives 40, none gives 0). The punch level
		// is added to a base of 1, and terrain damage follows agito_terrain_damage in the common
		// config.
		ToolHelper.RailGunFire(stack, level, player,
			damage,
			SONIC_DAMAGE,
			IMPACT_SIZE,
			EXPLOSION_POWER,
			FIND_RANGE,
			fire > 0 ? 20 * fire : 0,
			1 + punch,
			IC2CAET_Config.COMMON.agito_terrain_damage.get(),
			true
		);
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		// The cost follows the current mode: 10000 for the railgun, 100 for the disassembler, 500
		// for the saber.
		return ENERGY_USE[getMode(stack)];
	}
}
