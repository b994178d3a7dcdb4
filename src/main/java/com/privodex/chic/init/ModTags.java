/*
 * Defines item tag keys under chic:upgrades/; each is only a key whose members come from data-pack
 * tag files, so a key with no file matches no item.
 */
package com.privodex.chic.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {

    // Helper to create tags programmatically
    private static TagKey<Item> createItemTag(String name) {
        // For example, createItemTag("speed") yields the key chic:upgrades/speed, which is filled
        // from data/chic/tags/item/upgrades/speed.json.
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("chic", "upgrades/" + name));
    }

    public static final TagKey<Item> SPEED_UPGRADE = createItemTag("speed");
    public static final TagKey<Item> YIELD_UPGRADE = createItemTag("yield");
    public static final TagKey<Item> SILK_TOUCH = createItemTag("silk_touch");
    public static final TagKey<Item> MUTE = createItemTag("mute");

    public static final TagKey<Item> NO_AI = createItemTag("no_ai");
    public static final TagKey<Item> AUTO_EXPORT = createItemTag("auto_export");
    public static final TagKey<Item> MEMORY_LOCK = createItemTag("memory_lock");
    public static final TagKey<Item> DATA_CAPTURE = createItemTag("data_capture");
}
