// Stand-in for IC2 Classic: ic2.core.item.base.PropertiesBuilder, written for this mod from its call sites.
package ic2.core.item.base;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

// Collects item settings and builds Item.Properties. A plain setter keeps the first value set,
// the *Override setters replace it.
public class PropertiesBuilder {
    private Integer maxStackSize;
    private Integer maxDamage;
    private Item containerItem;
    private Boolean foiled;
    private CreativeModeTab group;
    private Rarity rarity;
    private FoodProperties food;
    private Boolean canRepair;

    public PropertiesBuilder maxStackSize(int size) {
        if (maxStackSize == null) {
            maxStackSize = size;
        }
        return this;
    }

    public PropertiesBuilder maxStackSizeOverride(int size) {
        maxStackSize = size;
        return this;
    }

    public PropertiesBuilder maxDamage(int damage) {
        if (maxDamage == null) {
            maxDamage = damage;
        }
        return this;
    }

    public PropertiesBuilder maxDamageOverride(int damage) {
        maxDamage = damage;
        return this;
    }

    public PropertiesBuilder containerItem(Item item) {
        if (containerItem == null) {
            containerItem = item;
        }
        return this;
    }

    public PropertiesBuilder containerItemOverride(Item item) {
        containerItem = item;
        return this;
    }

    public PropertiesBuilder setFoiled(boolean value) {
        if (foiled == null) {
            foiled = value;
        }
        return this;
    }

    public PropertiesBuilder setFoiledOverride(boolean value) {
        foiled = value;
        return this;
    }

    public PropertiesBuilder group(CreativeModeTab tab) {
        if (group == null) {
            group = tab;
        }
        return this;
    }

    public PropertiesBuilder groupOverride(CreativeModeTab tab) {
        group = tab;
        return this;
    }

    public PropertiesBuilder rarity(Rarity value) {
        if (rarity == null) {
            rarity = value;
        }
        return this;
    }

    public PropertiesBuilder rarityOverride(Rarity value) {
        rarity = value;
        return this;
    }

    public PropertiesBuilder food(FoodProperties value) {
        if (food == null) {
            food = value;
        }
        return this;
    }

    public PropertiesBuilder foodOverride(FoodProperties value) {
        food = value;
        return this;
    }

    public PropertiesBuilder canRepair(boolean value) {
        if (canRepair == null) {
            canRepair = value;
        }
        return this;
    }

    public PropertiesBuilder canRepairOverride(boolean value) {
        canRepair = value;
        return this;
    }

    public PropertiesBuilder setRepair() {
        return canRepair(true);
    }

    public PropertiesBuilder setRepairOverride() {
        return canRepairOverride(true);
    }

    public PropertiesBuilder setNoRepair() {
        return canRepair(false);
    }

    public PropertiesBuilder setNoRepairOverride() {
        return canRepairOverride(false);
    }

    public Item.Properties build() {
        Item.Properties props = new Item.Properties();
        if (maxStackSize != null) {
            props.m_41487_(maxStackSize);
        }
        if (maxDamage != null) {
            props.m_41503_(maxDamage);
        }
        if (containerItem != null) {
            props.m_41495_(containerItem);
        }
        if (group != null) {
            props.m_41491_(group);
        }
        if (rarity != null) {
            props.m_41497_(rarity);
        }
        if (food != null) {
            props.m_41489_(food);
        }
        if (Boolean.FALSE.equals(canRepair)) {
            props.setNoRepair();
        }
        return props;
    }

    // builds the properties of an item made from a possibly missing builder
    public static Item.Properties build(PropertiesBuilder builder) {
        return builder == null ? new Item.Properties() : builder.build();
    }
}
