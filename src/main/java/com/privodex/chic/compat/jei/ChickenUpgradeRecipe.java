/*
 * Holds one upgrade page: its tagged input stacks, a title, and an effect text.
 */
package com.privodex.chic.compat.jei;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ChickenUpgradeRecipe(List<ItemStack> inputs, Component description, Component stats) {}
