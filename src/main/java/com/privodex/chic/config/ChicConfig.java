/*
 * Builds the mod's config spec when the class loads. It has a "Chicken Stats" section with one
 * bounded integer per ChickenStat, and a "Performance" section holding the client colour-refresh
 * interval. SPEC is the finished spec, while STAT_CONFIGS and TICK_DELAY are the live value
 * handles the chicken entity reads.
 */
package com.privodex.chic.config;

import com.privodex.chic.data.ChickenStat;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ChicConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final Map<ChickenStat, ModConfigSpec.IntValue> STAT_CONFIGS = new EnumMap<>(ChickenStat.class);
    public static ModConfigSpec.IntValue TICK_DELAY;

    static {
        BUILDER.comment("Stats for individual chickens").translation("chic.configuration.chicken_stats").push("Chicken Stats");

        for (ChickenStat stat : ChickenStat.values()) {
            // Keys are lowercase constant names, e.g. drop_timer, using the enum's default and
            // bounds.
            STAT_CONFIGS.put(stat, BUILDER.defineInRange(
                    stat.name().toLowerCase(),
                    stat.defaultValue,
                    stat.min,
                    stat.max
            ));
        }

        BUILDER.pop();

        BUILDER.comment("Global performance settings").translation("chic.configuration.performance").push("Performance");


        TICK_DELAY = BUILDER
                .comment("How often (in ticks) the chicken checks for inventory/color updates.")
                .comment("Lower = Smoother visuals but more processing. Higher = Better FPS.")
                .defineInRange("tick_delay", 50, 1, 10000);

        BUILDER.pop();

        // build runs after every define and its matching pop, so it has to stay last in the block.
        SPEC = BUILDER.build();
    }
}
