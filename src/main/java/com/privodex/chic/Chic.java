/*
 * Entry point of the chic mod: the constructor passes the mod event bus to the item and entity
 * registration classes, then registers ChicConfig.SPEC as the common config.
 */
package com.privodex.chic;

import com.privodex.chic.config.ChicConfig;
import com.privodex.chic.init.ModEntities;
import com.privodex.chic.init.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("chic")
public class Chic {
    public Chic(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, ChicConfig.SPEC);
    }
}
