// Stand-in for Minecraft: net.minecraftforge.registries.DeferredRegister, written for this mod from its call sites.
package net.minecraftforge.registries;

public class DeferredRegister<T> {

}
