// Stand-in for Forge 1.20.1, not the real loader.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** Loads one mod the way the game's loader does: construct, subscribe, register, set up. */
public class ModLoader {
    public static IEventBus loadMod(Class<?> modClass, Dist dist) throws ReflectiveOperationException, IOException, URISyntaxException {
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        modClass.getConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).value();
        for (Class<?> type : classesBeside(modClass)) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(dist)) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Only RegisterEvent, then on the client FMLClientSetupEvent and RegisterRenderers, are
        // posted, once each, while Forge's loader also posts events such as FMLCommonSetupEvent
        // and posts RegisterEvent once per registry.
        modBus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        return modBus;
    }

    /** Every class in the mod class's package and below, from the class folder it was loaded from. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws IOException, URISyntaxException {
        // Subscribers are found by walking the folder the mod class was loaded from, while Forge
        // reads its annotation scan data.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String prefix = modClass.getPackageName().replace('.', '/');
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.startsWith(prefix + "/") && n.endsWith(".class"))
                    .<Class<?>>map(n -> load(n.substring(0, n.length() - 6).replace('/', '.'), modClass.getClassLoader()))
                    .toList();
        }
    }

    private static Class<?> load(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
