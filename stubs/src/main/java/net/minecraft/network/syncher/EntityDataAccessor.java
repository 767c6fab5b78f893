// Stand-in for Minecraft: net.minecraft.network.syncher.EntityDataAccessor, written for this mod from its call sites.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
    }

    public int m_135015_() {
        return id;
    }
}
