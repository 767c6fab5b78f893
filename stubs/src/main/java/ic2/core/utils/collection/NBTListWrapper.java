// Stand-in for IC2 Classic: ic2.core.utils.collection.NBTListWrapper, written for this mod from its call sites.
package ic2.core.utils.collection;

public class NBTListWrapper {

}
