// Stand-in for IC2 Classic: ic2.core.utils.collection.NBTListWrapper, written for this mod from its call sites.
package ic2.core.utils.collection;

import java.util.AbstractList;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

// A typed view of a ListTag's entries.
public class NBTListWrapper<T extends Tag> extends AbstractList<T> {
    private final ListTag list;
    private final Class<T> type;

    public NBTListWrapper(ListTag list, Class<T> type) {
        this.list = list;
        this.type = type;
    }

    public static <T extends Tag> NBTListWrapper<T> wrap(ListTag list, Class<T> type) {
        return new NBTListWrapper<>(list, type);
    }

    @Override
    public T get(int index) {
        return type.cast(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
