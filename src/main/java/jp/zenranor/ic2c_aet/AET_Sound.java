/*
 * Declares the mod's sound events through a Forge deferred register under the "ic2c_aet" namespace
 * and exposes each one as a handle that other code plays. The static fields queue their entries
 * when the class initializes. register(IEventBus) must then be called on the mod event bus so the
 * queued entries are added to the sound registry and the handles resolve.
 */
package jp.zenranor.ic2c_aet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AET_Sound {
    /**
     * Owns every sound entry below; its namespace matches the one registerSound builds each
     * sound's location with.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ic2c_aet");
    /**
     * These handles are filled in only when the registry event fires, after register has attached
     * the deferred register to the bus, so they are read at play time rather than during class
     * loading.
     */
    public static final RegistryObject<SoundEvent> ARROW_VANISH = registerSound("arrow_vanish");
    public static final RegistryObject<SoundEvent> SABER_MUTILATION = registerSound("saber_mutilation");
    public static final RegistryObject<SoundEvent> AGITO_RAILGUN_FIRE = registerSound("agito_railgun_fire");
    public static final RegistryObject<SoundEvent> AGITO_RAILGUN_RELOAD = registerSound("agito_railgun_reload");
    public static final RegistryObject<SoundEvent> AGITO_LOW_ENERGY = registerSound("agito_low_energy");
    public static final RegistryObject<SoundEvent> AGITO_TOOL_CHANGE = registerSound("agito_tool_change");
    public static final RegistryObject<SoundEvent> SABER_POWERUP = registerSound("saber_powerup");
    public static final RegistryObject<SoundEvent> SABER_SWING_ONE = registerSound("saber_swing_one");
    public static final RegistryObject<SoundEvent> SABER_SWING_TWO = registerSound("saber_swing_two");
    public static final RegistryObject<SoundEvent> SABER_SWING_THREE = registerSound("saber_swing_three");
    public static final RegistryObject<SoundEvent> XGUN_SHOT = registerSound("xgun_shot");
    public static final RegistryObject<SoundEvent> ZGUN_SHOT = registerSound("zgun_shot");
    public static final RegistryObject<SoundEvent> ZGUN_IMPACT = registerSound("zgun_impact");

    /**
     * One name serves as both the registry path and the sound event's location, e.g. "xgun_shot"
     * becomes ic2c_aet:xgun_shot, the key a sounds.json entry uses.
     */
    private static RegistryObject<SoundEvent> registerSound(String name){
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("ic2c_aet", name)));
    }

    /**
     * Without this call the queued entries are never added and none of the handles above resolve.
     */
    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}
