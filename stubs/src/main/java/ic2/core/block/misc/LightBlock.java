// Stand-in for IC2 Classic: ic2.core.block.misc.LightBlock, written for this mod from its call sites.
package ic2.core.block.misc;

public class LightBlock {

}
