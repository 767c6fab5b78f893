// Stand-in for IC2 Classic: ic2.api.addons.IModule, written for this mod from its call sites.
package ic2.api.addons;

public interface IModule {

}
