// Stand-in for Minecraft: com.mojang.logging.LogUtils, written for this mod from its call sites.
package com.mojang.logging;

public class LogUtils {

}
