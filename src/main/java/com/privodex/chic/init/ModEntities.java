/*
 * Declares the mod's entity types in a deferred register under the chic namespace; the Super
 * Chicken type is built only once register has attached the register to the mod bus and the
 * registry event runs.
 */
package com.privodex.chic.init;

import com.privodex.chic.entity.SuperChickenEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "chic");

    /**
     * Hitbox is 0.4 wide by 0.7 tall with eyes at 0.644, and the tracking range counts chunks;
     * calling get() before registration has run throws.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SuperChickenEntity>> SUPER_CHICKEN = ENTITIES.register(
            "super_chicken",
            () -> EntityType.Builder.of(SuperChickenEntity::new, MobCategory.CREATURE)
                    .sized(0.4f, 0.7f)
                    .eyeHeight(0.644f)
                    .clientTrackingRange(10)
                    .build("super_chicken")
    );

    /**
     * Call this with the mod event bus during mod construction, before anything reads
     * SUPER_CHICKEN.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
