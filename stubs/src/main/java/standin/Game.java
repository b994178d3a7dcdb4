// Stand-in for the game and FML: loads the mod from the classpath, one client with its own server.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.vertex.PoseStack;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

public class Game {
    static {
        // NeoForge's bus logs through the Log4j API; its simple logger needs no log4j-core.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final String modId;
    public final ModContainer container = new ModContainer();
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers;
    public final Jei jei;
    public final Jade jade;

    // mods.toml, the @Mod class, its subscribers on the client, its config from gameDir, then the mod bus events.
    public Game(Path gameDir) throws Exception {
        TomlParser toml = new TomlParser();
        modId = toml.parse(new InputStreamReader(Game.class.getResourceAsStream("/META-INF/neoforge.mods.toml"))).<List<Config>>get("mods").get(0).get("modId");
        IEventBus modBus = BusBuilder.builder().build();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                // Only a constructor taking an IEventBus and a ModContainer works here; FML also
                // accepts other parameter lists.
                if (mod.getAnnotation(Mod.class).value().equals(modId)) mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
            for (Class<?> subscriber : scan.getClassesWithAnnotation(EventBusSubscriber.class).loadClasses()) {
                EventBusSubscriber on = subscriber.getAnnotation(EventBusSubscriber.class);
                // This always acts as the client, so subscribers limited to DEDICATED_SERVER are
                // never registered.
                if (on.modid().equals(modId) && Arrays.asList(on.value()).contains(Dist.CLIENT)) {
                    (on.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
                }
            }
            // A missing file reads as empty, so the values keep their defaults, and no file is
            // created as FML would do.
            container.configs.forEach((type, spec) -> spec.acceptConfig(
                    toml.parse(gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"), FileNotFoundAction.READ_NOTHING)));
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).renderers;
            jei = new Jei(make(scan, JeiPlugin.class, IModPlugin.class));
            jade = new Jade(make(scan, WailaPlugin.class, IWailaPlugin.class));
        }
    }

    private static <T> List<T> make(ScanResult scan, Class<?> annotation, Class<T> type) throws Exception {
        List<T> plugins = new ArrayList<>();
        for (Class<T> plugin : scan.getClassesWithAnnotation(annotation.getName()).loadClasses(type)) plugins.add(plugin.getConstructor().newInstance());
        return plugins;
    }

    // Draws the entity with its registered renderer: each visible model part and its ARGB colour.
    @SuppressWarnings("unchecked")
    public Map<String, Integer> render(Entity entity) {
        Map<String, Integer> colours = new LinkedHashMap<>();
        ((EntityRendererProvider<Entity>) renderers.get(entity.getType())).create(new EntityRendererProvider.Context())
                .render(entity, new PoseStack(), colours::put);
        return colours;
    }
}
