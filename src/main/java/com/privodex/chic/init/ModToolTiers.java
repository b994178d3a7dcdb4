/*
 * Defines one tool tier: 255 durability, mining speed 100, no bonus damage or enchantability,
 * netherite-level drops, and no repair material.
 */
package com.privodex.chic.init;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    public static final Tier TWO_FIFTY_FIVE_TIER = new SimpleTier(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            255,
            100.0F,
            0.0F,
            0,
            () -> Ingredient.EMPTY
    );
}
