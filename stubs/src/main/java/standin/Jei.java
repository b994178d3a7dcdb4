// Stand-in for JEI: calls the plugins, then lays out and draws each recipe.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class Jei implements IRecipeCategoryRegistration, IRecipeCatalystRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    Jei(List<IModPlugin> plugins) {
        // Only these three hooks run, each for all plugins before the next. JEI also calls others,
        // such as registerGuiHandlers and onRuntimeAvailable.
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
    }

    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) { categories.addAll(List.of(recipeCategories)); }

    public IJeiHelpers getJeiHelpers() { return this; }

    public IGuiHelper getGuiHelper() { return this; }

    // Reads the texture from the classpath: a missing one, or a region outside it, fails.
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        // The image is loaded at once here, unlike JEI, which uses the texture only when drawing.
        try (InputStream in = Jei.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            ImageIO.read(in).getSubimage(u, v, width, height);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Drawable(texture, width, height);
    }

    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    // For each recipe of the category: its slots as laid out, then what its draw call drew.
    public <T> List<String> show(IRecipeCategory<T> category) {
        List<String> shown = new ArrayList<>();
        for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) {
            T typed = category.getRecipeType().recipeClass().cast(recipe);
            Layout layout = new Layout(shown);
            category.setRecipe(layout, typed, layout);
            GuiGraphics graphics = new GuiGraphics();
            // The mouse is always at 0,0 here; JEI passes the cursor position within the recipe.
            category.draw(typed, layout, graphics, 0, 0);
            shown.addAll(graphics.drawn);
        }
        return shown;
    }

    private record Drawable(ResourceLocation texture, int width, int height) implements IDrawable {}

    private record Layout(List<String> shown) implements IRecipeLayoutBuilder, IRecipeSlotBuilder, IFocusGroup, IRecipeSlotsView {
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            shown.add(role + " slot at " + x + "," + y);
            return this;
        }

        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            shown.add("slot holds " + itemStacks);
            return this;
        }
    }
}
