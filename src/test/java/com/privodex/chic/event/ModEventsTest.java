package com.privodex.chic.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privodex.chic.entity.SuperChickenEntity;
import com.privodex.chic.init.ModItems;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

class ModEventsTest {
    @BeforeAll
    static void load() throws Exception {
        new Game(Path.of("target"));
    }

    private static InteractionResult rightClick(Player player, Entity target, Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    @Test
    void goldenAppleConvertsAChickenOnTheServerAndShowsParticlesOnTheClient() {
        ServerLevel level = new ServerLevel();
        Chicken chicken = EntityType.CHICKEN.create(level);
        chicken.moveTo(1.5, 2, 3.5, 45, 10);
        chicken.setCustomName(Component.literal("Bob"));
        chicken.setNoAi(true);
        chicken.setBaby(true);
        level.addFreshEntity(chicken);
        Player player = new Player(level);

        assertEquals(InteractionResult.SUCCESS, rightClick(player, chicken, Items.GOLDEN_APPLE));
        SuperChickenEntity superChicken = assertInstanceOf(SuperChickenEntity.class, level.entities.get(0));
        assertEquals(1, level.entities.size());
        assertEquals(List.of(1.5, 2.0, 3.5, 45.0F, 10.0F), List.of(superChicken.getX(), superChicken.getY(), superChicken.getZ(), superChicken.getYRot(), superChicken.getXRot()));
        assertEquals("Bob", superChicken.getCustomName().getString());
        assertTrue(superChicken.isNoAi());
        assertFalse(superChicken.isBaby());
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals(List.of("minecraft:entity.chicken.step 1.0"), level.sounds);

        Chicken another = EntityType.CHICKEN.create(level);
        level.addFreshEntity(another);
        player.getAbilities().instabuild = true;
        rightClick(player, another, Items.GOLDEN_APPLE);
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());

        Level client = new Level(true);
        Chicken seen = EntityType.CHICKEN.create(client);
        client.addFreshEntity(seen);
        assertEquals(InteractionResult.SUCCESS, rightClick(new Player(client), seen, Items.GOLDEN_APPLE));
        assertEquals(List.of(seen), client.entities);
        assertEquals(10, client.particles.stream().filter("minecraft:happy_villager"::equals).count());
    }

    @Test
    void otherItemsAndOtherEntitiesAreLeftAlone() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SUPER_CHICKEN_SPAWN_EGG.get()));
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(new BlockPos(0, 0, 0), InteractionHand.MAIN_HAND));
        Entity superChicken = assertInstanceOf(SuperChickenEntity.class, level.entities.get(0));
        assertEquals(new BlockPos(0, 1, 0), superChicken.blockPosition());
        Chicken chicken = EntityType.CHICKEN.create(level);
        level.addFreshEntity(chicken);

        assertEquals(InteractionResult.PASS, rightClick(player, chicken, Items.BOOK));
        assertEquals(InteractionResult.PASS, rightClick(player, superChicken, Items.GOLDEN_APPLE));
        assertEquals(List.of(superChicken, chicken), level.entities);
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
