// Stand-in for Minecraft's chicken model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class ChickenModel<T extends Entity> {
    private static final List<String> PARTS = List.of("head", "beak", "red_thing", "body", "right_leg", "left_leg", "right_wing", "left_wing");
    private final List<ModelPart> parts;

    public ChickenModel(ModelPart root) { this.parts = PARTS.stream().map(root::getChild).toList(); }

    /**
     * Returns a bare part tree with no cubes, where Minecraft's returns a LayerDefinition that is
     * baked later.
     */
    public static ModelPart createBodyLayer() {
        Map<String, ModelPart> parts = new HashMap<>();
        PARTS.forEach(name -> parts.put(name, new ModelPart(name, Map.of())));
        return new ModelPart("root", parts);
    }

    // The wings, the last two parts, flap with age.
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        parts.get(6).zRot = ageInTicks;
        parts.get(7).zRot = -ageInTicks;
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        parts.forEach(part -> part.render(poseStack, buffer, packedLight, packedOverlay, color));
    }
}
