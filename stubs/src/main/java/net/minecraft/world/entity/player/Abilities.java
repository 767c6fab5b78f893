// Stand-in for Minecraft: net.minecraft.world.entity.player.Abilities, written for this mod from its call sites.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    public boolean f_35938_ = true;

    public void m_35943_(float speed) {
    }
}
