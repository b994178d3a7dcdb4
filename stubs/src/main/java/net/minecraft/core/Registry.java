// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<TagKey<T>, Optional<HolderSet.Named<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }
    public ResourceKey<Registry<T>> key() { return key; }

    /**
     * Silently replaces an existing id, where Minecraft's registries reject duplicates and freeze
     * after loading.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    public Set<ResourceLocation> keySet() { return values.keySet(); }
    public T get(ResourceLocation id) { return values.get(id); }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    // Each tag is read once, as the game loads tags; its holders look their ids up when asked.
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, this::readTag); }

    private Optional<HolderSet.Named<T>> readTag(TagKey<T> tag) {
        InputStream json = Registry.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/" + key.location().path() + "/" + tag.location().path() + ".json");
        if (json == null) return Optional.empty();
        List<Holder<T>> holders = new ArrayList<>();
        // Each value must be a plain id string; Minecraft's tag files also allow #tag references
        // and optional entries.
        for (JsonElement id : JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject().getAsJsonArray("values")) {
            ResourceLocation location = ResourceLocation.parse(id.getAsString());
            Objects.requireNonNull(get(location), "unknown id in " + tag + ": " + id);
            holders.add(() -> get(location));
        }
        return Optional.of(new HolderSet.Named<>(tag, holders));
    }
}
