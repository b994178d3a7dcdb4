/*
 * Lays out each upgrade page as a 160x50 panel. setRecipe gives JEI one input slot at (5,5) for
 * the tag's items, and draw paints the grey frame, a dark slot well, the title in red and the
 * stats text at 80% size. The two methods share coordinates: the well drawn from (4,4) to (22,22)
 * frames the 16x16 slot. Text starts at x 28, just right of the well.
 */
package com.privodex.chic.compat.jei;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.NotNull;

public class ChickenUpgradeCategory implements IRecipeCategory<ChickenUpgradeRecipe> {

    /**
     * ChicJeiPlugin uses this id for both the recipes and the catalyst.
     */
    public static final RecipeType<ChickenUpgradeRecipe> TYPE = RecipeType.create("chic", "chicken_upgrades", ChickenUpgradeRecipe.class);
    private final IDrawable icon;

    // Custom Layout Sizes
    private static final int WIDTH = 160;
    private static final int HEIGHT = 50;

    private static final ResourceLocation ICON_LOC = ResourceLocation.fromNamespaceAndPath("chic", "textures/gui/icon.png");

    public ChickenUpgradeCategory(IGuiHelper guiHelper) {
        // Cuts the top-left 16x16 region out of the icon texture.
        this.icon = guiHelper.createDrawable(ICON_LOC, 0, 0, 16, 16);
    }

    @Override public int getWidth() { return WIDTH; }
    @Override public int getHeight() { return HEIGHT; }
    @NotNull @Override public RecipeType<ChickenUpgradeRecipe> getRecipeType() { return TYPE; }
    @NotNull @Override public Component getTitle() { return Component.literal("CHICS Upgrades"); }
    @NotNull @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(@NotNull IRecipeLayoutBuilder builder, ChickenUpgradeRecipe recipe, @NotNull IFocusGroup focuses) {
        // Place the slot at the top-left (5,5)
        builder.addSlot(RecipeIngredientRole.INPUT, 5, 5)
                .addItemStacks(recipe.inputs());
    }

    @Override
    public void draw(ChickenUpgradeRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Draw Box Background (Inventory Pane Style)
        // We draw a grey border and box
        int border = 0xFF555555;
        int bg = 0xFFC6C6C6;

        // The border fill covers the whole panel, and the background is inset by 1 pixel on every
        // side, which leaves a 1-pixel grey frame.
        guiGraphics.fill(0, 0, WIDTH, HEIGHT, border); // Border
        guiGraphics.fill(1, 1, WIDTH - 1, HEIGHT - 1, bg); // Background

        // Draw Slot Background (Darker box around item)
        guiGraphics.fill(4, 4, 22, 22, 0xFF8B8B8B);
        // The inner fill from 5 to 21 matches the 16x16 area of the slot at (5,5), so the item is
        // drawn over the dark square.
        guiGraphics.fill(5, 5, 21, 21, 0xFF373737);

        // Draw Title
        Font font = Minecraft.getInstance().font;
        guiGraphics.drawString(font, recipe.description(), 28, 6, 0xFFCC0000, false);

        // Draw Stats (Smaller Text)
        float scale = 0.8f;
        guiGraphics.pose().pushPose();
        guiGraphics.pose().scale(scale, scale, 1.0f);

        // Dividing by the scale keeps on-screen positions the same: 28/0.8 = 35 and 20/0.8 = 25
        // scaled units land at (28,20) after scaling.
        int startX = (int)(28 / scale);
        int startY = (int)(20 / scale);

        // Wrap text to fit the remaining width, in scaled units
        List<FormattedCharSequence> lines = font.split(recipe.stats(), 162);

        // Wrapping at 162 scaled units is about 130 screen pixels (162 * 0.8), so from x 28 a line
        // ends near 158, inside the 160-wide panel.
        for (FormattedCharSequence line : lines) {
            guiGraphics.drawString(font, line, startX, startY, 0xFF000000, false);
            // The compound assignment truncates back to int. With the default 9-pixel line height,
            // 25 + 10.8 becomes 35, so lines step by 10 scaled units.
            startY += font.lineHeight * 1.2; // 1.2x spacing for readability
        }

        // Restores the unscaled pose so the scale does not carry over into later drawing.
        guiGraphics.pose().popPose();
    }
}
