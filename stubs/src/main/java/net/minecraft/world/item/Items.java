// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item DIRT = register("dirt");
    /**
     * Plain items here, where Minecraft registers chest, stone and such as block items.
     */
    public static final Item CHEST = register("chest");
    public static final Item CLOCK = register("clock");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item EGG = register("egg", 16);
    public static final Item SUGAR = register("sugar");
    public static final Item BONE_MEAL = register("bone_meal");
    public static final Item STRING = register("string");
    public static final Item WHITE_WOOL = register("white_wool");
    public static final Item ANVIL = register("anvil");
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item HOPPER = register("hopper");
    public static final Item BOOK = register("book");

    private static Item register(String name) { return register(name, 64); }

    private static Item register(String name, int maxStackSize) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
