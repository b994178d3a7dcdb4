// Stand-in for Minecraft's LootContextParams, by name.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
    public static final String ORIGIN = "origin";
    public static final String TOOL = "tool";
    public static final String BLOCK_ENTITY = "block_entity";
}
