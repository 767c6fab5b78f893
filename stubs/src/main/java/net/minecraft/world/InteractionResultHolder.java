// Stand-in for Minecraft: net.minecraft.world.InteractionResultHolder, written for this mod from its call sites.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Both arguments are dropped, unlike Minecraft, which keeps the result and object for its
     * getters.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    // success
    public static <T> InteractionResultHolder<T> m_19090_(T object) {
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, object);
    }

    // consume
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    // pass
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    // fail
    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    // sidedSuccess
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return isClientSide ? m_19090_(object) : m_19096_(object);
    }
}
