// Stand-in for IC2 Classic: ic2.core.item.base.PropertiesBuilder, written for this mod from its call sites.
package ic2.core.item.base;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

// Only the mod's own PropertiesBuilder (which overrides every setter and build) is used, so these are bare.
public class PropertiesBuilder {
    public PropertiesBuilder maxStackSize(int size) {
        return this;
    }

    public PropertiesBuilder maxStackSizeOverride(int size) {
        return this;
    }

    public PropertiesBuilder maxDamage(int damage) {
        return this;
    }

    public PropertiesBuilder maxDamageOverride(int damage) {
        return this;
    }

    public PropertiesBuilder containerItem(Item item) {
        return this;
    }

    public PropertiesBuilder containerItemOverride(Item item) {
        return this;
    }

    public PropertiesBuilder setFoiled(boolean value) {
        return this;
    }

    public PropertiesBuilder setFoiledOverride(boolean value) {
        return this;
    }

    public PropertiesBuilder group(CreativeModeTab tab) {
        return this;
    }

    public PropertiesBuilder groupOverride(CreativeModeTab tab) {
        return this;
    }

    public PropertiesBuilder rarity(Rarity value) {
        return this;
    }

    public PropertiesBuilder rarityOverride(Rarity value) {
        return this;
    }

    public PropertiesBuilder food(FoodProperties value) {
        return this;
    }

    public PropertiesBuilder foodOverride(FoodProperties value) {
        return this;
    }

    public PropertiesBuilder canRepair(boolean value) {
        return this;
    }

    public PropertiesBuilder canRepairOverride(boolean value) {
        return this;
    }

    public PropertiesBuilder setRepair() {
        return this;
    }

    public PropertiesBuilder setRepairOverride() {
        return this;
    }

    public PropertiesBuilder setNoRepair() {
        return this;
    }

    public PropertiesBuilder setNoRepairOverride() {
        return this;
    }

    /**
     * In this stub every setter ignores its argument, so build returns a default Item.Properties
     * with nothing applied; IC2 Classic's builder carries the set values into what it builds.
     */
    public Item.Properties build() {
        return new Item.Properties();
    }

    // builds the properties of an item made from the builder
    public static Item.Properties build(PropertiesBuilder builder) {
        return builder.build();
    }
}
