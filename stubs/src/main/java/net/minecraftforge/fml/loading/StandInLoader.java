// Stand-in for Forge: FML's mod loading (net.minecraftforge.fml.loading), doing the host's part and no more.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import ic2.core.platform.recipes.misc.AdvRecipeRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads one mod as FML does in a single-player game on the given side: construct the @Mod class, register its
 * @Mod.EventBusSubscriber classes, fire the registry step, common setup, client setup (client only), IC2 Classic's
 * recipe loading and server starting. Once per mod class and JVM.
 */
public final class StandInLoader {
    private static final Map<String, StandInLoader> LOADED = new HashMap<>();

    private final Class<?> modClass;
    private final String modId;
    private final Dist dist;

    private StandInLoader(Class<?> modClass, String modId, Dist dist) {
        this.modClass = modClass;
        this.modId = modId;
        this.dist = dist;
    }

    public static synchronized StandInLoader load(String modClassName, Dist dist) {
        StandInLoader done = LOADED.get(modClassName);
        if (done != null) {
            return done;
        }
        FMLEnvironment.dist = dist;
        Class<?> modClass;
        try {
            modClass = Class.forName(modClassName, false, StandInLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No mod class " + modClassName, e);
        }
        Mod modAnnotation = modClass.getAnnotation(Mod.class);
        if (modAnnotation == null) {
            throw new IllegalArgumentException(modClassName + " has no @Mod annotation");
        }
        StandInLoader loader = new StandInLoader(modClass, modAnnotation.value(), dist);
        LOADED.put(modClassName, loader);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        construct(modClass);
        // Only classes under the mod class's package are scanned here, while FML reads
        // @Mod.EventBusSubscriber from the scan data of the whole mod file, so a subscriber
        // outside that package is registered by FML but not here.
        for (Class<?> c : loader.findClasses()) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(dist)
                    && (sub.modid().isEmpty() || sub.modid().equals(loader.modId))) {
                sub.bus().bus().register(c);
            }
        }
        // RegisterEvent is posted only for the six registries in ForgeRegistries.all(); Forge
        // fires it for every registry.
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
        }
        // Both setup events run on this thread, one after another. FML dispatches them to mods in
        // parallel and also fires the inter-mod messaging and load-complete events, which are
        // never posted here.
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
        loadIc2Recipes();
        // Posted with no server at all; Forge fires ServerStartingEvent when a server actually
        // starts and gives its listeners that server.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return loader;
    }

    private static Object construct(Class<?> modClass) {
        try {
            return modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException("Constructing " + modClass.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
    }

    // IC2 Classic hands its recipe listeners the crafting manager when the game loads recipes.
    private static void loadIc2Recipes() {
        AdvRecipeRegistry.INSTANCE.loadRecipes();
    }

    // The classes in the mod class's package (and below), from the directory or jar it was loaded from.
    private List<Class<?>> findClasses() {
        String pkg = modClass.getPackageName().replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isDirectory(root)) {
                Path dir = root.resolve(pkg);
                try (Stream<Path> files = Files.walk(dir)) {
                    files.map(p -> root.relativize(p).toString().replace('\\', '/')).forEach(names::add);
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(pkg + "/")).forEach(names::add);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the classes of " + modClass.getName(), e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.endsWith("module-info.class")) {
                continue;
            }
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // a class that cannot be linked here is not a subscriber FML could use either
            }
        }
        return classes;
    }

    public String modId() {
        return modId;
    }

    public Dist dist() {
        return dist;
    }

    public static void main(String[] args) {
        String modClassName = args.length > 0 ? args[0] : "jp.zenranor.ic2c_aet.AdvancedElectricTools";
        StandInLoader loader = load(modClassName, Dist.CLIENT);
        String ns = loader.modId() + ":";
        System.out.println("Loaded " + loader.modId() + " (" + modClassName + ") on " + loader.dist());
        printIds("items", ForgeRegistries.ITEMS, ns);
        printIds("entity types", ForgeRegistries.ENTITY_TYPES, ns);
        printIds("sounds", ForgeRegistries.SOUND_EVENTS, ns);
        System.out.println("recipes: " + AdvRecipeRegistry.INSTANCE.getRecipes().size() + " crafting, "
                + AdvRecipeRegistry.INSTANCE.getSmeltingRecipes().size() + " smelting");
        ModLoadingContext.get().configs().forEach(cfg -> {
            StringJoiner values = new StringJoiner(", ");
            cfg.getSpec().values().forEach((path, value) -> values.add(path + "=" + value.get()));
            System.out.println("config " + cfg.getType() + ": " + values);
        });
        EntityRenderers.all().forEach((type, provider) -> System.out.println("renderer "
                + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> "
                + provider.m_174009_(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        Map<String, List<String>> itemsByProperties = new LinkedHashMap<>();
        ItemProperties.all().forEach((item, props) -> itemsByProperties
                .computeIfAbsent(props.keySet().toString(), k -> new ArrayList<>())
                .add(String.valueOf(ForgeRegistries.ITEMS.getKey(item))));
        itemsByProperties.forEach((props, items) -> System.out.println("item properties " + props + " on "
                + items.size() + ": " + String.join(", ", items)));
    }

    private static <V> void printIds(String what, IForgeRegistry<V> registry, String ns) {
        List<String> ids = registry.getValues().stream().map(v -> String.valueOf(registry.getKey(v)))
                .filter(id -> id.startsWith(ns)).toList();
        System.out.println(what + " (" + ids.size() + "): " + String.join(", ", ids));
    }
}
