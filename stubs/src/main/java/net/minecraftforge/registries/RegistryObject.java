// Stand-in for Minecraft: net.minecraftforge.registries.RegistryObject, written for this mod from its call sites.
package net.minecraftforge.registries;

public class RegistryObject<T> {

}
