// Stand-in for IC2 Classic: ic2.core.utils.collection.CollectionUtils, written for this mod from its call sites.
package ic2.core.utils.collection;

import it.unimi.dsi.fastutil.objects.Object2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectSortedMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;

public class CollectionUtils {
    public static <T> ObjectList<T> createList() {
        return new ObjectArrayList<>();
    }

    // keeps insertion order
    public static <K, V> Object2ObjectSortedMap<K, V> createLinkedMap() {
        return new Object2ObjectLinkedOpenHashMap<>();
    }
}
