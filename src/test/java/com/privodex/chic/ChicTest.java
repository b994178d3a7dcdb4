package com.privodex.chic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.init.ModEntities;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ChicTest {
    @Test
    void loadingRegistersTheModAndSeedsChickensFromConfig(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/chic-common.toml"), "[\"Chicken Stats\"]\ndrop_delay = 100\n");
        Game game = new Game(gameDir);

        assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("chic", "super_chicken_spawn_egg")));
        assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("chic", "super_beak")));
        assertEquals(ModEntities.SUPER_CHICKEN.get(), BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("chic", "super_chicken")));
        assertTrue(game.renderers.containsKey(ModEntities.SUPER_CHICKEN.get()));
        // Made only once the attribute event gave the type its attributes.
        assertEquals(100, ModEntities.SUPER_CHICKEN.get().create(new ServerLevel()).getStat(ChickenStat.DROP_DELAY));
    }
}
