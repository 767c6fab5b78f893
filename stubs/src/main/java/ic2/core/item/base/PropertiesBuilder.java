// Stand-in for IC2 Classic: ic2.core.item.base.PropertiesBuilder, written for this mod from its call sites.
package ic2.core.item.base;

public class PropertiesBuilder {

}
