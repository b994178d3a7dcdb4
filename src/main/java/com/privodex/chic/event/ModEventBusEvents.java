/*
 * Gives the Super Chicken entity type its attribute map on the mod bus, on both client and server,
 * because a living entity type needs one before any instance can spawn.
 */
package com.privodex.chic.event;

import com.privodex.chic.init.ModEntities;

import net.minecraft.world.entity.animal.Chicken;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "chic", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // This copies all the vanilla chicken attributes to the Super Chicken
        event.put(ModEntities.SUPER_CHICKEN.get(), Chicken.createAttributes().build());
    }
}
