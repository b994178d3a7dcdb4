// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class Blocks {
    public static final Block AIR = register("air", 0, null, null);
    public static final Block COBBLESTONE = register("cobblestone", 0x707070, null, null);
    /**
     * Drops set here directly; Minecraft uses loot tables.
     */
    public static final Block STONE = register("stone", 0x707070, COBBLESTONE, null);
    public static final Block DIRT = register("dirt", 0x976D4D, null, null);
    public static final Block CHEST = register("chest", 0x8F7748, null, ChestBlockEntity::new);

    private static Block register(String name, int mapColor, ItemLike drop, Supplier<BlockEntity> blockEntity) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(mapColor, drop, blockEntity));
    }
}
