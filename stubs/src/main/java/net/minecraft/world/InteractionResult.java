// Stand-in for Minecraft: net.minecraft.world.InteractionResult, written for this mod from its call sites.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    // sidedSuccess: SUCCESS on the client, CONSUME on the server
    public static InteractionResult m_19078_(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }
}
