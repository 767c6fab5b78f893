// Stand-in for Minecraft: net.minecraft.network.chat.MutableComponent, written for this mod from its call sites.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    // args == null: a literal text; otherwise a translation key with its arguments
    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    // append
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        String own = text;
        if (args != null && args.length > 0 && text.contains("%")) {
            Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
            try {
                // Java's formatter accepts specifiers like %d, unlike the game's translation
                // parser, and formats the key itself rather than looked-up text.
                own = String.format(text, shown);
            } catch (IllegalFormatException e) {
                own = text;
            }
        }
        StringBuilder sb = new StringBuilder(own);
        for (Component sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }
}
