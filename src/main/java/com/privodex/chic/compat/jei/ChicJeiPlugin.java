/*
 * Feeds JEI one page per chicken upgrade, and each page shows the items of an upgrade tag with a
 * short text about its effect. JEI asks for the category first, then for the recipes, which are
 * filed under the category's TYPE so JEI knows to lay them out with ChickenUpgradeCategory. The
 * super chicken spawn egg is registered as the catalyst for that same TYPE. Tags are read from the
 * item registry when recipes are registered, so a page's slot cycles through whatever items the
 * tag holds at that moment.
 */
package com.privodex.chic.compat.jei;

import com.privodex.chic.init.ModItems;
import com.privodex.chic.init.ModTags;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class ChicJeiPlugin implements IModPlugin {

    @NotNull
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("chic", "jei_plugin");
    }

    /**
     * Turns an item tag into one stack per tagged item. A tag the registry does not know yields an
     * empty list, so that page shows an empty slot instead of failing.
     */
    private List<ItemStack> tagToStacks(TagKey<Item> tag) {
        java.util.Optional<HolderSet.Named<Item>> optionalTag = BuiltInRegistries.ITEM.getTag(tag);
        if (optionalTag.isPresent()) {
            // Each holder is unwrapped to its Item, and new ItemStack(Item) gives a count of 1.
            return optionalTag.get().stream().map(holder -> new ItemStack(holder.value())).toList();
        } else {
            return List.of();
        }
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The GUI helper passed in here is what the category uses to build its 16x16 icon.
        registration.addRecipeCategories(new ChickenUpgradeCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Tying the spawn egg to TYPE lets JEI show every upgrade page when the egg's uses are
        // looked up.
        registration.addRecipeCatalyst(new ItemStack(ModItems.SUPER_CHICKEN_SPAWN_EGG.get()), ChickenUpgradeCategory.TYPE);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each entry pairs a tag with a bold colored title and a stats text. The \n in a stats
        // text starts a new line when the category wraps it for drawing.
        List<ChickenUpgradeRecipe> recipes = new ArrayList<>();

        // SPEED
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.SPEED_UPGRADE),
                Component.literal("Speed Upgrade").withStyle(ChatFormatting.RED, ChatFormatting.BOLD),
                Component.literal("-1s Drop Delay\nMin: 1s")
        ));

        // YIELD
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.YIELD_UPGRADE),
                Component.literal("Yield Upgrade").withStyle(ChatFormatting.BLUE, ChatFormatting.BOLD),
                Component.literal("+1 Drop Count\nMax: 64")
        ));

        // SILK TOUCH
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.SILK_TOUCH),
                Component.literal("Silk Touch").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD),
                Component.literal("Drops block instead of loot.\nNeeded for chest dupping.")
        ));

        // MUTE
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.MUTE),
                Component.literal("Mute").withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD),
                Component.literal("Chickens Shhhh!")
        ));

        // NO AI
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.NO_AI),
                Component.literal("Heavy Weight").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.BOLD),
                Component.literal("Disables Movement.\nChickens cannot be pushed.")
        ));

        // LOCK
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.MEMORY_LOCK),
                Component.literal("Memory Lock").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD),
                Component.literal("Locks output to current block.\nAllows moving the chickens.")
        ));

        // AUTO EXPORT
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.AUTO_EXPORT),
                Component.literal("Auto Export").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD),
                Component.literal("Pushes drops to the bottom inventory.\nRequires Memory Lock.")
        ));

        // NBT CAPTURE
        recipes.add(new ChickenUpgradeRecipe(
                tagToStacks(ModTags.DATA_CAPTURE),
                Component.literal("Data Capture").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD),
                Component.literal("Copies TileEntity Data.\nWARNING: Do not nest chests!\nWARNING: Bad things happen!")
        ));

        // Using the same TYPE that the category returns from getRecipeType is what pairs these
        // recipes with its layout and draw code.
        registration.addRecipes(ChickenUpgradeCategory.TYPE, recipes);
    }
}
