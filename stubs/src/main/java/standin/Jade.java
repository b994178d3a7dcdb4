// Stand-in for Jade: calls the plugins, then builds the tooltip for an entity.
package standin;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Chicken;

import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;

public class Jade implements IWailaClientRegistration, ITooltip, IPluginConfig {
    private final List<Map.Entry<Class<? extends Entity>, IEntityComponentProvider>> providers = new ArrayList<>();
    private final List<Map.Entry<ResourceLocation, Component>> lines = new ArrayList<>();

    Jade(List<IWailaPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerClient(this));
    }

    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) {
        providers.add(Map.entry(entityClass, provider));
    }

    // Jade's own egg line for chickens, then what each provider registered for the entity's class adds.
    public List<String> tooltip(Entity entity) {
        lines.clear();
        if (entity instanceof Chicken chicken) {
            lines.add(Map.entry(ResourceLocation.fromNamespaceAndPath("jade", "chicken_egg"), Component.literal("Next egg in " + chicken.eggTime / 20 + "s")));
        }
        // Every matching provider runs, in registration order; Jade also sorts providers by
        // priority and lets the user switch them off.
        providers.stream().filter(p -> p.getKey().isInstance(entity)).forEach(p -> p.getValue().appendTooltip(this, () -> entity, this));
        return lines.stream().map(line -> line.getValue().getString()).toList();
    }

    public void add(Component component) { lines.add(new AbstractMap.SimpleEntry<>(null, component)); }

    public void remove(ResourceLocation tag) { lines.removeIf(line -> tag.equals(line.getKey())); }
}
