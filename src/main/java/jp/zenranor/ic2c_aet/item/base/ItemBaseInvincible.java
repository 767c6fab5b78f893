/*
 * Item whose constructor passes its properties through m_41486_() and whose m_41386_ answers false
 * for every DamageSource.
 */
package jp.zenranor.ic2c_aet.item.base;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;

public class ItemBaseInvincible extends Item {

    public ItemBaseInvincible(Properties itemProperties) {
        super(itemProperties.m_41486_());
    }

    @Override
    public boolean m_41386_(DamageSource damageSource) {
        return false;
    }

}
