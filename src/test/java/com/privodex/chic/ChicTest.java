package com.privodex.chic;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.entity.SuperChickenEntity;
import com.privodex.chic.init.ModEntities;
import com.privodex.chic.init.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ChicTest {
    @BeforeAll
    static void load() throws Exception {
        new Game(Path.of("target"));
    }

    static SuperChickenEntity chickenOn(Level level, Block block) {
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), block.defaultBlockState());
        SuperChickenEntity chicken = ModEntities.SUPER_CHICKEN.get().create(level);
        chicken.moveTo(0.5, 1, 0.5, 0, 0);
        level.addFreshEntity(chicken);
        return chicken;
    }

    // Right-clicks the target with count items in hand: the result and how many items are left.
    static String rightClick(Player player, Entity target, Item item, int count) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item, count));
        return player.interactOn(target, MAIN_HAND) + " " + player.getItemInHand(MAIN_HAND).getCount();
    }

    @Test
    void loadingRegistersTheModAndItsConfigSeedsNewChickens(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/chic-common.toml"), "[\"Chicken Stats\"]\ndrop_delay = 100\n");
        Game game = new Game(gameDir);
        assertEquals(ModItems.SUPER_BEAK.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("chic", "super_beak")));
        assertEquals(ModItems.SUPER_CHICKEN_SPAWN_EGG.get(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("chic", "super_chicken_spawn_egg")));
        assertEquals(List.of(ModEntities.SUPER_CHICKEN.get()), List.copyOf(game.renderers.keySet()));
        // Made only once the attribute event gave the type its attributes.
        assertEquals(100, ModEntities.SUPER_CHICKEN.get().create(new ServerLevel()).getStat(ChickenStat.DROP_DELAY));
    }

    @Test
    void goldenAppleTurnsAChickenIntoASuperChicken() {
        ServerLevel level = new ServerLevel();
        Chicken chicken = EntityType.CHICKEN.create(level);
        chicken.moveTo(1.5, 2, 3.5, 45, 10);
        chicken.setCustomName(Component.literal("Bob"));
        chicken.setNoAi(true);
        chicken.setBaby(true);
        level.addFreshEntity(chicken);
        Player player = new Player(level);
        assertEquals("SUCCESS 1", rightClick(player, chicken, Items.GOLDEN_APPLE, 2));
        assertEquals("[chic:super_chicken \"Bob\" at BlockPos[x=1, y=2, z=3]]", level.entities.toString());
        SuperChickenEntity made = (SuperChickenEntity) level.entities.get(0);
        assertEquals(List.of(45.0F, 10.0F, true, false), List.of(made.getYRot(), made.getXRot(), made.isNoAi(), made.isBaby()));
        assertEquals(List.of("minecraft:entity.chicken.step 1.0"), level.sounds);
        Chicken another = EntityType.CHICKEN.create(level);
        level.addFreshEntity(another);
        player.getAbilities().instabuild = true;
        assertEquals("SUCCESS 2", rightClick(player, another, Items.GOLDEN_APPLE, 2));

        Level client = new Level(true);
        Chicken seen = EntityType.CHICKEN.create(client);
        client.addFreshEntity(seen);
        assertEquals("SUCCESS 2", rightClick(new Player(client), seen, Items.GOLDEN_APPLE, 2));
        assertEquals(List.of(seen), client.entities);
        assertEquals(Collections.nCopies(10, "minecraft:happy_villager"), client.particles);
    }

    @Test
    void theEggSpawnsSuperChickensAndOtherRightClicksAreLeftAlone() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.SUPER_CHICKEN_SPAWN_EGG.get()));
        player.useItemOn(new BlockPos(0, 0, 0), MAIN_HAND);
        Entity superChicken = level.entities.get(0);
        Chicken chicken = EntityType.CHICKEN.create(level);
        level.addFreshEntity(chicken);
        assertEquals("PASS 2", rightClick(player, chicken, Items.BOOK, 2));
        assertEquals("PASS 2", rightClick(player, superChicken, Items.GOLDEN_APPLE, 2));
        assertEquals("[chic:super_chicken at BlockPos[x=0, y=1, z=0], minecraft:chicken at BlockPos[x=0, y=0, z=0]]", level.entities.toString());
    }
}
