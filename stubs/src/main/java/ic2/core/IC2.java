// Stand-in for IC2 Classic: ic2.core.IC2, written for this mod from its call sites.
package ic2.core;

public class IC2 {

}
