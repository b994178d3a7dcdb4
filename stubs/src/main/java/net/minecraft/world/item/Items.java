// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", 64);
    public static final Item STONE = register("stone", 64);
    public static final Item COBBLESTONE = register("cobblestone", 64);
    public static final Item DIRT = register("dirt", 64);
    public static final Item CHEST = register("chest", 64);
    public static final Item CLOCK = register("clock", 64);
    public static final Item GOLDEN_APPLE = register("golden_apple", 64);
    public static final Item EGG = register("egg", 16);
    public static final Item SUGAR = register("sugar", 64);
    public static final Item BONE_MEAL = register("bone_meal", 64);
    public static final Item STRING = register("string", 64);
    public static final Item WHITE_WOOL = register("white_wool", 64);
    public static final Item ANVIL = register("anvil", 64);
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item HOPPER = register("hopper", 64);
    public static final Item BOOK = register("book", 64);

    private static Item register(String name, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
