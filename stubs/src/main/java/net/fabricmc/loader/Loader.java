// Stand-in for Fabric Loader: an agent that has Mixin transform each class, then load() runs the mods' entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

@SuppressWarnings("unchecked")
public final class Loader {
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (Map<String, Object> mod : mods()) {
            for (Object config : (List<?>) mod.getOrDefault("mixins", List.of())) Mixins.addConfiguration((String) config);
        }
        IMixinTransformer transformer = ((Service) MixinService.getService()).transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public static void load() throws Exception {
        List<Map<String, Object>> mods = mods();
        for (Map<String, Object> mod : mods) {
            URL lang = ClassLoader.getSystemResource("assets/" + mod.get("id") + "/lang/en_us.json");
            if (lang != null) class_2561.TRANSLATIONS.putAll(read(lang));
        }
        // Both kinds always run here, main first, whereas Fabric Loader runs client entrypoints
        // only in a client environment.
        for (String kind : List.of("main", "client")) {
            for (Map<String, Object> mod : mods) {
                Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.getOrDefault("entrypoints", Map.of());
                for (String name : entrypoints.getOrDefault(kind, List.of())) {
                    // Each entry must be a class name with a no-argument constructor; Fabric
                    // Loader also accepts method and field references.
                    Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize(); else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private static List<Map<String, Object>> mods() throws Exception {
        List<Map<String, Object>> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) mods.add(read(url));
        return mods;
    }

    private static <T> T read(URL url) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return (T) new Gson().fromJson(reader, Map.class);
        }
    }
}
