// Stand-in for Minecraft: net.minecraft.advancements.CriteriaTriggers, written for this mod from its call sites.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;

// Each trigger records the players it fired for.
public class CriteriaTriggers {
    public static final ChanneledLightningTrigger f_10554_ = new ChanneledLightningTrigger();
    public static final PlacedBlockTrigger f_10591_ = new PlacedBlockTrigger();
    public static final LightningStrikeTrigger f_145089_ = new LightningStrikeTrigger();

    /**
     * In this stub each trigger only appends the player to fired, ignoring its other arguments;
     * Minecraft's triggers test advancement criteria instead.
     */
    public static class Trigger {
        public final List<ServerPlayer> fired = new ArrayList<>();
    }

    public static class ChanneledLightningTrigger extends Trigger {
        public void m_21721_(ServerPlayer player, Collection<? extends Entity> victims) {
            fired.add(player);
        }
    }

    public static class PlacedBlockTrigger extends Trigger {
        public void m_59469_(ServerPlayer player, BlockPos pos, ItemStack stack) {
            fired.add(player);
        }
    }

    public static class LightningStrikeTrigger extends Trigger {
        public void m_153391_(ServerPlayer player, LightningBolt bolt, List<Entity> victims) {
            fired.add(player);
        }
    }
}
