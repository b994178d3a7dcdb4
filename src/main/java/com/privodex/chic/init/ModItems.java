/*
 * Registers the mod's items, a Super Chicken spawn egg and the Super Beak pickaxe, in a deferred
 * item register under chic that the caller of register attaches to the mod bus.
 */
package com.privodex.chic.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("chic");

    /**
     * The egg takes the entity holder rather than the type, so the type is resolved later; the two
     * ints are the egg's base and spot colors.
     */
    public static final DeferredItem<Item> SUPER_CHICKEN_SPAWN_EGG = ITEMS.register("super_chicken_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SUPER_CHICKEN, 16777215, 16711680, new Item.Properties()));


    // The Super Beak: a non-repairable pickaxe of the custom tool tier
    public static final DeferredItem<Item> SUPER_BEAK = ITEMS.register("super_beak",
            () -> new PickaxeItem(ModToolTiers.TWO_FIFTY_FIVE_TIER, new Item.Properties()
                    .setNoRepair()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
