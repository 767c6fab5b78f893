// Stand-in for Minecraft: net.minecraft.client.User, written for this mod from its call sites.
package net.minecraft.client;

public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    /** getName */
    public String m_92546_() {
        return name;
    }
}
