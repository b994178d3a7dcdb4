// Stand-in for Minecraft's MobRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends ChickenModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

    // Sets up the model's animation, then draws it untinted.
    public void render(T entity, PoseStack poseStack, VertexConsumer buffer) {
        // Uses the raw tickCount as age and a fixed light; Minecraft's works out bob, light and
        // overlay for each frame.
        model.setupAnim(entity, 0, 0, entity.tickCount, 0, 0);
        model.renderToBuffer(poseStack, buffer, 0xF000F0, 0, -1);
    }
}
