// Stand-in for Minecraft: net.minecraft.client.Minecraft, written for this mod from its call sites.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static Minecraft instance;

    private final User user;
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public Minecraft(User user) {
        this.user = user;
    }

    /** getInstance: the running client, made on first use with the development user "Dev". */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft(new User("Dev"));
        }
        return instance;
    }

    /** getUser */
    public User m_91094_() {
        return user;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}
