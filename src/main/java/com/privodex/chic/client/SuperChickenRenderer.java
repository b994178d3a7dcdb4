/*
 * Draws super chickens with the vanilla chicken texture, passing the baked vanilla chicken layer
 * to SuperChickenModel so that model can tint the body and wings with separate colors.
 */
package com.privodex.chic.client;

import com.privodex.chic.entity.SuperChickenEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SuperChickenRenderer extends MobRenderer<SuperChickenEntity, SuperChickenModel> {

    private static final ResourceLocation CHICKEN_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/chicken.png");

    public SuperChickenRenderer(EntityRendererProvider.Context context) {
        // The vanilla chicken layer supplies the right_wing and left_wing parts the model looks
        // up; 0.3f is the shadow radius.
        super(context, new SuperChickenModel(context.bakeLayer(ModelLayers.CHICKEN)), 0.3f);
    }

    @Override
    public ResourceLocation getTextureLocation(SuperChickenEntity entity) {
        return CHICKEN_LOCATION;
    }
}
