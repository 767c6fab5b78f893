/*
 * Third AGITO stage with six modes, from 0 RailGun to 5 Cooling. The mode constants, ModeName and
 * ENERGY_USE all share one index. Heating and Cooling both map to the entropy manipulator, and
 * setupModeTool tells them apart by writing an int "mode" into the stack tag. RailGunFire follows
 * the Mk2 formula with larger base values and a punch base of 2.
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
 * 破角獣 Mk-3
 * 破角獣 Mk-2 + RF量子セイバー + RF量子クロスボウ + エントロピーマニピュレータ
 */
public class ItemAGITO_Mk3 extends ItemBaseAGITO {
	private static final int DISASSEMBLER = 1;
	private static final int SABER = 2;
	private static final int CROSSBOW = 3;
	/**
	 * Heating and Cooling return the same tool. Only the value setupModeTool writes separates
	 * them.
	 */
	private static final int HEATING = 4;
	private static final int COOLING = 5;

	/**
	 * The order must match the mode constants and ENERGY_USE, because one index reads all three.
	 */
	private static final List ModeName = new ArrayList(Arrays.asList("RailGun", "Disassembler", "Saber", "CrossBow", "Heating", "Cooling"));
	// 形態ごとの消費電力 (レールガン以外は素材の道具の通常使用分)
	private static final int[] ENERGY_USE = new int[] {50000, 100, 1000, 2000, 250, 250};

	// レールガン
	private static final float HIT_DAMAGE = 400.0F;
	private static final float SONIC_DAMAGE = 100.0F;
	private static final double IMPACT_SIZE = 5.0D;
	private static final float EXPLOSION_POWER = 8.0F;
	private static final double FIND_RANGE = 256.0D;

	public ItemAGITO_Mk3(Item.Properties item_properties) {
		super(item_properties);
		this.tier = 4;
		this.capacity = 200_000_000;
		this.transferLimit = 32 * 10240;
		this.provider = false;
	}

	@Override
	protected String getAGITOName() {
		return "AGITO Mk3";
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
				return itemLoader.RF_QUANTUM_SABER.get();
			case CROSSBOW:
				return itemLoader.RF_QUANTUM_CROSSBOW.get();
			case HEATING:
			case COOLING:
				return itemLoader.TOOL_ENTROPY_MANIPULATOR.get();
			default:
				return null;
		}
	}

	// エントロピーマニピュレータは"mode"(0:加熱 1:冷却)を読む
	@Override
	protected void setupModeTool(ItemStack stack, int mode) {
		// Heating writes 0 and Cooling writes 1. Every other mode writes nothing to the tag.
		if (mode == HEATING) {
			stack.m_41784_().m_128405_("mode", 0);
		} else if (mode == COOLING) {
			stack.m_41784_().m_128405_("mode", 1);
		}
	}

	@Override
	public void RailGunFire(ItemStack stack, Level level, Player player) {
		int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, stack);
		int fire = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, stack);
		int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, stack);
		// Each power level adds 40. Level 5 gives 400 + 400 × 0.5 × 1 = 600.
		float damage = HIT_DAMAGE + HIT_DAMAGE * 0.5F * (power / 5.0F);

		// Compared with Mk2, only the constants and the punch base of 2 differ. Fire level 3 still
		// gives 60.
		ToolHelper.RailGunFire(stack, level, player,
			damage,
			SONIC_DAMAGE,
			IMPACT_SIZE,
			EXPLOSION_POWER,
			FIND_RANGE,
			fire > 0 ? 20 * fire : 0,
			2 + punch,
			IC2CAET_Config.COMMON.agito_terrain_damage.get(),
			true
		);
	}

	@Override
	protected int getEnergyCost(ItemStack stack) {
		// The railgun costs 50000, while Heating and Cooling cost 250 each.
		return ENERGY_USE[getMode(stack)];
	}
}
