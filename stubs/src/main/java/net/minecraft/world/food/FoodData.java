// Stand-in for Minecraft: net.minecraft.world.food.FoodData, written for this mod from its call sites.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int level) {
        this.foodLevel = level;
    }
}
