// Stand-in for IC2 Classic: ic2.curioplugin.core.CurioPlugin, written for this mod from its call sites.
package ic2.curioplugin.core;

public class CurioPlugin {

}
