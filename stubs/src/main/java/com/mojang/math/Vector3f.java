// Stand-in for Minecraft: com.mojang.math.Vector3f, written for this mod from its call sites.
package com.mojang.math;

public class Vector3f {

}
