package jp.zenranor.ic2c_aet;

import static org.junit.jupiter.api.Assertions.*;

import jp.zenranor.ic2c_aet.item.itemLoader;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadTest extends AETTestBase {
    @Test
    void creativeTabShowsQuantumSaber() {
        ItemStack icon = itemLoader.AET_CreativeTab.m_6976_();
        assertSame(itemLoader.QUANTUM_SABER.get(), icon.m_41720_());
        assertTrue(icon.m_41784_().m_128471_("hide_charge_bar"));
    }
}
