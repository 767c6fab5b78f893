/*
 * Boots-only armor module: canInstallInArmor accepts only EquipmentSlot.FEET. On every tick it
 * passes the armor stack and its three fixed values to ArmorHelper.jumpBooster, which handles
 * energy and jumping. Tooltip lines come from the inherited handleToolTip.
 */
package jp.zenranor.ic2c_aet.item.modules;

import ic2.api.items.armor.IArmorModule;
import ic2.core.item.base.PropertiesBuilder;
import ic2.core.item.wearable.modules.BaseModuleItem;
import ic2.core.utils.tooltips.ToolTipHelper;

import jp.zenranor.ic2c_aet.util.helper.ArmorHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemExJumpBoostModule extends BaseModuleItem {
    /**
     * Passed to jumpBooster on every tick; when and whether it is spent is decided there.
     */
    private static final int ENERGY_USE = 500;
    /**
     * Passed unchanged to jumpBooster together with JUMP_SPEED.
     */
    private static final double JUMP_POWER = 0.64D;
    private static final double JUMP_SPEED = 1.75D;

    public ItemExJumpBoostModule(String textureFolder, String textureName, PropertiesBuilder builder) {
        // The registry name is fixed to jump_boost_module_ex whatever texture folder and name are
        // passed in.
        super("jump_boost_module_ex", builder, textureFolder, textureName, IArmorModule.ModuleType.MOVEMENT);
    }

    @Override
    public boolean canInstallInArmor(ItemStack stack, ItemStack armor, EquipmentSlot type)
    {
        return type == EquipmentSlot.FEET;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void addToolTip(ItemStack stack, Player player, TooltipFlag type, ToolTipHelper helper) {
        this.handleToolTip(stack, helper::addSimpleToolTip);
    }

    //ジャンプ強化(ブーストキー＋ジャンプで高く跳ぶ)
    @Override
    public void onTick(ItemStack stack, ItemStack armor, Level world, Player player) {
        ArmorHelper.jumpBooster(world, player, armor, ENERGY_USE, JUMP_POWER, JUMP_SPEED);
    }

}
