package com.privodex.chic.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.privodex.chic.entity.SuperChickenEntity;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Chicken model that draws body, head, legs and beak in the entity's primary color and the two
 * wings in its secondary color.
 */
public class SuperChickenModel extends ChickenModel<SuperChickenEntity> {

    // Store the colors so we can render segments differently
    private int bodyColor = 0xFFFFFF;
    /**
     * Colors are packed RGB without alpha; the render path ORs in 0xFF000000 so they are always
     * drawn fully opaque.
     */
    private int wingColor = 0xFFFFFF;

    /**
     * The root must be the baked chicken layer, which has children named "right_wing" and
     * "left_wing", or getChild fails here.
     */
    public SuperChickenModel(ModelPart root) {
        super(root);

        // This tells Minecraft to grab the specific wing parts from the layer
        this.myRightWing = root.getChild("right_wing");
        this.myLeftWing = root.getChild("left_wing");
    }

    @Override
    public void setupAnim(SuperChickenEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Super runs first so the vanilla flap rotation is set, and the ground reset below can
        // override it.
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // GET COLORS from Entity
        this.bodyColor = entity.currentColor;
        // Colors are cached on the model because renderToBuffer gets no entity; this relies on
        // setupAnim running before each render.
        this.wingColor = entity.secondaryColor;

        // Reset wings to neutral when standing on ground
        if (entity.onGround()) {
            // Only the wing roll is cleared on the ground; in the air the vanilla flap value is
            // kept.
            this.myRightWing.zRot = 0f;
            this.myLeftWing.zRot = 0f;
        }
    }

    private final ModelPart myRightWing;
    private final ModelPart myLeftWing;

    /**
     * The wings must be hidden during the super call, or they would be drawn twice, once in body
     * color.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Render the parts that INHERIT from vanilla (Body Logic)
        this.myRightWing.visible = false;
        this.myLeftWing.visible = false;

        // This calls the ChickenModel logic (Body, Head, Legs, Beak)
        super.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, this.bodyColor | 0xFF000000);

        // Render the parts that ARE MISSING (Wings)
        this.myRightWing.visible = true;
        // Visibility is restored before the direct render, since a hidden ModelPart draws nothing;
        // the wings stay visible for the next frame.
        this.myLeftWing.visible = true;

        // Now we render them directly with our Secondary Color
        this.myRightWing.render(poseStack, buffer, packedLight, packedOverlay, this.wingColor | 0xFF000000);
        this.myLeftWing.render(poseStack, buffer, packedLight, packedOverlay, this.wingColor | 0xFF000000);
    }
}
