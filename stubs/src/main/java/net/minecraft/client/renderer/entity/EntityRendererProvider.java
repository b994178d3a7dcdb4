// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Knows only the chicken layer; Minecraft's context bakes any registered layer.
         */
        public ModelPart bakeLayer(ResourceLocation layer) {
            if (!layer.equals(ModelLayers.CHICKEN)) throw new IllegalArgumentException("No model for " + layer);
            return ChickenModel.createBodyLayer();
        }
    }
}
