// Stand-in for Minecraft: com.mojang.blaze3d.vertex.PoseStack, written for this mod from its call sites.
package com.mojang.blaze3d.vertex;

public class PoseStack {

}
