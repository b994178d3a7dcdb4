package com.privodex.chic.compat.jade;

import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.entity.SuperChickenEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Single-instance Jade provider that replaces the egg line with timer, target block, stats and
 * upgrade flags.
 */
public enum SuperChickenComponentProvider implements IEntityComponentProvider {

    INSTANCE;

    private static final boolean DEBUG_MODE = true;

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        if (accessor.getEntity() instanceof SuperChickenEntity chicken) {

            // Remove vanilla Jade egg line so we can define our own rules
            tooltip.remove(ResourceLocation.fromNamespaceAndPath("jade", "chicken_egg"));

            // --- LINE 1: TIMER & TARGET ---
            int timer = chicken.getStat(ChickenStat.DROP_TIMER);
            // Stats are in ticks, 20 per second, and integer division truncates: a timer of 39
            // ticks shows as 1s.
            int seconds = timer / 20;

            // Flag stats are stored as ints, and only the value 1 counts as set.
            boolean isBlockLocked = chicken.getStat(ChickenStat.BLOCK_LOCK) == 1;
            String label;

            if (isBlockLocked) {
                // Name of the block the chicken is locked to
                label = chicken.getLockedState().getBlock().getName().getString();
            } else {
                // Fallback for unlocked chickens
                BlockPos under = chicken.getOnPos();
                // Unlocked chickens show the block under their feet, so the label changes as the
                // chicken moves.
                BlockState groundState = chicken.level().getBlockState(under);
                label = groundState.getBlock().getName().getString();
            }

            tooltip.add(Component.literal("Next: ")
                    .append(Component.literal(seconds + "s").withStyle(ChatFormatting.RED))
                    .append(Component.literal(" | " + label).withStyle(ChatFormatting.WHITE)));

            // --- LINE 2: STATS (Delay / Yield) ---
            int delay = chicken.getStat(ChickenStat.DROP_DELAY) / 20;
            int yield = chicken.getStat(ChickenStat.DROP_AMOUNT);

            tooltip.add(Component.literal("Stats: ")
                    .append(Component.literal("Delay " + delay + "s").withStyle(ChatFormatting.YELLOW))
                    .append(" ")
                    .append(Component.literal("Yield " + yield + "x").withStyle(ChatFormatting.AQUA)));

            // --- LINE 3: FLAG INDICATORS ---
            // Now we show exactly what active mods this chicken has!
            // Flags are appended as siblings to an empty root, so the sibling count tells whether
            // any flag was set.
            MutableComponent flags = Component.empty();

            // Memory Lock (Always shown first)
            if (isBlockLocked) {
                // The lock is appended before the other flags so it always comes first on the
                // line.
                flags.append(Component.literal("[LOCKED] ").withStyle(ChatFormatting.LIGHT_PURPLE));
            }

            // Core Boolean Checks
            if (chicken.getStat(ChickenStat.SILK_TOUCH) == 1) {
                flags.append(Component.literal("[SILK] ").withStyle(ChatFormatting.GREEN));
            }

            if (chicken.getStat(ChickenStat.AUTO_EXPORT) == 1) {
                flags.append(Component.literal("[HOPPER] ").withStyle(ChatFormatting.GOLD));
            }

            if (chicken.getStat(ChickenStat.DATA_CAPTURE) == 1) {
                flags.append(Component.literal("[NBT] ").withStyle(ChatFormatting.DARK_RED));
            }

            if (chicken.getStat(ChickenStat.NO_AI) == 1) {
                flags.append(Component.literal("[HEAVY] ").withStyle(ChatFormatting.DARK_GRAY));
            }


            if (chicken.getStat(ChickenStat.MUTED) == 1) {
                flags.append(Component.literal("[MUTE] ").withStyle(ChatFormatting.WHITE));
            }

            // Only add the line if at least one flag was appended
            if (flags.getSiblings().size() > 0) {
                // With no flags set, no third line is added.
                tooltip.add(flags);
            }
        }
    }

    @Override
    public ResourceLocation getUid() {
        // This id is what Jade config uses to tell this provider apart.
        return ResourceLocation.fromNamespaceAndPath("chic", "super_chicken_info");
    }
}
