// Stand-in for Forge: net.minecraftforge.common.ToolActions, written for this mod from its call sites.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");
    public static final ToolAction SWORD_SWEEP = ToolAction.get("sword_sweep");
    public static final ToolAction FISHING_ROD_CAST = ToolAction.get("fishing_rod_cast");

    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG, SWORD_SWEEP);
    public static final Set<ToolAction> DEFAULT_FISHING_ROD_ACTIONS = Set.of(FISHING_ROD_CAST);
}
