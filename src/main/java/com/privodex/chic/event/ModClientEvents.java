/*
 * Client-only mod-bus listener that tells the game to draw Super Chicken entities with
 * SuperChickenRenderer.
 */
package com.privodex.chic.event;

import com.privodex.chic.client.SuperChickenRenderer;
import com.privodex.chic.init.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "chic", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModClientEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // SuperChickenRenderer::new serves as the renderer provider and is called with the
        // renderer context; the holder is already filled here because entity types register before
        // this event fires.
        event.registerEntityRenderer(ModEntities.SUPER_CHICKEN.get(), SuperChickenRenderer::new);
    }
}
