// Stand-in for Minecraft's built-in registries of blocks, items and entity types.
package net.minecraft.core.registries;

import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);

    static {
        // Bootstrap, as the game does: the vanilla blocks, items and entity types join their registries.
        Objects.hash(Blocks.AIR, Items.AIR, EntityType.CHICKEN);
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // Only these three registries exist here; any other key throws.
        return (Registry<T>) Stream.of(BLOCK, ITEM, ENTITY_TYPE).filter(r -> r.key().equals(key)).findFirst().orElseThrow();
    }
}
