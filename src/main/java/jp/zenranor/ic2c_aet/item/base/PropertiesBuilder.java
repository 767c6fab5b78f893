package jp.zenranor.ic2c_aet.item.base;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Every field starts null, meaning "not set". Plain setters keep the first value they get and
 * ignore later calls, while the ...Override setters always replace it. For example,
 * maxStackSize(16) then maxStackSize(64) leaves 16, but a following maxStackSizeOverride(64) makes
 * it 64.
 */
public class PropertiesBuilder extends ic2.core.item.base.PropertiesBuilder {
	private Integer maxStackSize = null;
	private Integer maxDamage = null;
	private Item containerItem = null;
	private CreativeModeTab group = null;
	private Rarity rarity = null;
	private FoodProperties food = null;
	private Boolean canRepair = null;
	private Boolean foiled;
	private Boolean isFireResistant;

	/**
	 * Applies a maximum stack size to the item properties.
	 *
	 * 适用项目属性的最大堆栈大小。
	 *
	 * @param maxStackSize the max stack size
	 * @return this builder
	 * @see Item.Properties#m_41487_
	 */
	@Override
	public PropertiesBuilder maxStackSize(int maxStackSize) {
		if (this.maxStackSize == null) {
			this.maxStackSize = maxStackSize;
		}

		return this;
	}

	/**
	 * Applies a maximum stack size to the item properties, overriding any previous
	 * setting.
	 *
	 * 将最大堆栈大小应用于项目属性，覆盖任何以前的设置。
	 *
	 * @param maxStackSize the max stack size
	 * @return this builder
	 * @see Item.Properties#m_41487_
	 */
	@Override
	public PropertiesBuilder maxStackSizeOverride(int maxStackSize) {
		this.maxStackSize = maxStackSize;

		return this;
	}

	/**
	 * Applies a maximum damage value to the item properties.
	 *
	 * @param maxDamage the max damage value
	 * @return this builder
	 * @see Item.Properties#m_41503_
	 */
	@Override
	public PropertiesBuilder maxDamage(int maxDamage) {
		if (this.maxDamage == null) {
			this.maxDamage = maxDamage;
		}

		return this;
	}

	/**
	 * Applies a maximum damage value to the item properties, overriding any
	 * previous setting.
	 *
	 * @param maxDamage the max damage value
	 * @return this builder
	 * @see Item.Properties#m_41503_
	 */
	@Override
	public PropertiesBuilder maxDamageOverride(int maxDamage) {
		this.maxDamage = maxDamage;

		return this;
	}

	/**
	 * Sets the container item for the item properties.
	 *
	 * @param containerItem the container item
	 * @return this builder
	 * @see Item.Properties#m_41495_
	 */
	@Override
	public PropertiesBuilder containerItem(Item containerItem) {
		if (this.containerItem == null) {
			this.containerItem = containerItem;
		}

		return this;
	}

	/**
	 * Sets the container item for the item properties, overriding any previous
	 * setting.
	 *
	 * @param containerItem the container item
	 * @return this builder
	 * @see Item.Properties#m_41495_
	 */
	@Override
	public PropertiesBuilder containerItemOverride(Item containerItem) {
		this.containerItem = containerItem;

		return this;
	}

	/**
	 * set the item to glow like an enchanted item
	 *
	 * @param value if true this item will glow
	 * @return this builder
	 */
	@Override
	public PropertiesBuilder setFoiled(boolean value) {
		if (foiled == null) {
			foiled = value;
		}

		return this;
	}

	/**
	 * set the item to glow like an enchanted item, overriding any previous setting.
	 *
	 * @param value if true this item will glow
	 * @return this builder
	 */
	@Override
	public PropertiesBuilder setFoiledOverride(boolean value) {
		foiled = value;

		return this;
	}

	/**
	 * Define the creative tab the item is in.
	 *
	 * @param group the creative tab
	 */
	@Override
	public ic2.core.item.base.PropertiesBuilder group(CreativeModeTab group) {
		if (this.group == null) {
			this.group = group;
		}

		return this;
	}

	/**
	 * Define the creative tab the item is in.
	 *
	 * @param group the creative tab
	 */
	@Override
	public PropertiesBuilder groupOverride(CreativeModeTab group) {
		this.group = group;

		return this;
	}

	/**
	 * Define the rarity of the item.
	 *
	 * @param rarity the rarity
	 */
	@Override
	public PropertiesBuilder rarity(Rarity rarity) {
		if (this.rarity == null) {
			this.rarity = rarity;
		}

		return this;
	}

	/**
	 * Define the rarity of the item.
	 *
	 * @param rarity the rarity
	 */
	@Override
	public PropertiesBuilder rarityOverride(Rarity rarity) {
		this.rarity = rarity;

		return this;
	}

	/**
	 * Apply the food item properties.
	 *
	 * @param food the food item properties
	 */
	@Override
	public PropertiesBuilder food(FoodProperties food) {
		if (this.food == null) {
			this.food = food;
		}

		return this;
	}

	/**
	 * Apply the food item properties.
	 *
	 * @param food the food item properties
	 */
	@Override
	public PropertiesBuilder foodOverride(FoodProperties food) {
		this.food = food;

		return this;
	}

	/**
	 * Define if this item is allowed in an Anvil
	 *
	 * @param canRepair if true this item can be repaired
	 */
	@Override
	public PropertiesBuilder canRepair(boolean canRepair) {
		if (this.canRepair == null) {
			this.canRepair = canRepair;
		}
		return this;
	}

	/**
	 * Define if this item is allowed in an Anvil
	 *
	 * @param canRepair if true this item can be repaired
	 */
	@Override
	public PropertiesBuilder canRepairOverride(boolean canRepair) {
		this.canRepair = canRepair;
		return this;
	}

	/**
	 * This item can be repaired in an Anvil.
	 */
	@Override
	public PropertiesBuilder setRepair() {
		// Goes through canRepair, so it has no effect after an earlier canRepair, setRepair or
		// setNoRepair call.
		return canRepair(true);
	}

	/**
	 * This item can be repaired in an Anvil.
	 */
	@Override
	public PropertiesBuilder setRepairOverride() {
		// Replaces any earlier repair setting, including one made by setNoRepair.
		return canRepairOverride(true);
	}

	/**
	 * This item can NOT be repaired in an Anvil.
	 */
	@Override
	public PropertiesBuilder setNoRepair() {
		return canRepair(false);
	}

	/**
	 * This item can NOT be repaired in an Anvil.
	 */
	@Override
	public PropertiesBuilder setNoRepairOverride() {
		return canRepairOverride(false);
	}

	/**
	 * Returns null when neither setFoiled nor setFoiledOverride has been called.
	 */
	public Boolean isFoiled() {
		return foiled;
	}

	/**
	 * Uses the same first-write-wins rule as the other setters. The value reaches Item.Properties
	 * in build() only when it is true.
	 */
	public PropertiesBuilder fireResistant(boolean resist) {
		if (isFireResistant == null) {
			isFireResistant = resist;
		}
		return this;
	}

	public PropertiesBuilder fireResistantOverride(boolean resist) {
		isFireResistant = resist;
		return this;
	}

	/**
	 * Builds the item properties.
	 *
	 * @return the item properties
	 */
	public Item.Properties build() {
		// Each call makes a new Item.Properties from the current fields, so the builder can be
		// changed and built again. Fields still null leave the Item.Properties defaults as they
		// are.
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

		// Only an explicit false is applied here. True and null both keep the default.
		if (canRepair != null && !canRepair) {
			props.setNoRepair();
		}

		// Only an explicit true is applied. False and null add nothing.
		if (isFireResistant != null && isFireResistant) {
			props.m_41486_();
		}

		return props;
	}
}
