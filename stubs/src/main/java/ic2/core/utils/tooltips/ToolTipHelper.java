// Stand-in for IC2 Classic: ic2.core.utils.tooltips.ToolTipHelper, written for this mod from its call sites.
package ic2.core.utils.tooltips;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

// Collects the tooltip lines an item gives it: always-shown lines, data lines (shift) and key lines (ctrl).
public class ToolTipHelper {
    public final List<Component> simpleLines = new ArrayList<>();
    public final List<Component> dataLines = new ArrayList<>();
    public final List<Component> keyLines = new ArrayList<>();

    public void addSimpleToolTip(String key, Object... args) {
        simpleLines.add(Component.m_237110_(key, args));
    }

    public void addSimpleToolTip(Component line) {
        simpleLines.add(line);
    }

    public void addDataTooltip(String key, Object... args) {
        dataLines.add(Component.m_237110_(key, args));
    }

    public void addKeybindingTooltip(Component line) {
        keyLines.add(line);
    }

    // every line in display order
    public List<Component> lines() {
        List<Component> all = new ArrayList<>(simpleLines);
        all.addAll(dataLines);
        all.addAll(keyLines);
        return all;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Component line : lines()) {
            out.add(line.getString());
        }
        return out;
    }
}
