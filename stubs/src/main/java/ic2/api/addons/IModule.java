// Stand-in for IC2 Classic: ic2.api.addons.IModule, written for this mod from its call sites.
package ic2.api.addons;

// A plug-in module IC2 loaded for another mod (IC2.PLUGINS.getModule).
public interface IModule {
}
