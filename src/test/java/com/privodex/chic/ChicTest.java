/*
 * JUnit tests that drive the chic mod through a game environment and read the outcome back from
 * level entity lists, recorded sounds and particles, player chat and item counts. A shared Game is
 * built once from the target folder. Each test makes its own levels and players. Two helpers place
 * a super chicken on a chosen block and right-click with a stack, reporting the interaction result
 * and the count left in hand. The tests cover turning a chicken with a golden apple, the spawn
 * egg, item upgrades and their limits, production on each tick, saving and loading, the renderer's
 * colours, and the Jade and JEI displays.
 */
package com.privodex.chic;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.entity.SuperChickenEntity;
import com.privodex.chic.init.ModEntities;
import com.privodex.chic.init.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class ChicTest {
    static Game game;

    @BeforeAll
    static void load() throws Exception {
        // A relative path, so it resolves against the working directory the tests run in.
        game = new Game(Path.of("target"));
    }

    static SuperChickenEntity chickenOn(Level level, Block block) {
        // The block goes in before the chicken is added, so it is already at the origin when the
        // chicken, placed at (0.5, 1, 0.5) with zero yaw and pitch, stands on top of it.
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), block.defaultBlockState());
        SuperChickenEntity chicken = ModEntities.SUPER_CHICKEN.get().create(level);
        chicken.moveTo(0.5, 1, 0.5, 0, 0);
        level.addFreshEntity(chicken);
        return chicken;
    }

    // Right-clicks the target with count items in hand: the result and how many items are left.
    static String rightClick(Player player, Entity target, Item item, int count) {
        // Overwrites the main hand each time, so every call starts from exactly count items.
        player.setItemInHand(MAIN_HAND, new ItemStack(item, count));
        // For example "SUCCESS 1" means the interaction succeeded and one item is still held;
        // "PASS 2" means nothing happened and both items remain.
        return player.interactOn(target, MAIN_HAND) + " " + player.getItemInHand(MAIN_HAND).getCount();
    }

    @Test
    void loadingRegistersTheModAndItsConfigSeedsNewChickens(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Only drop_delay is set, under the "Chicken Stats" section, and the file is written
        // before the Game is built; a new chicken then reports a DROP_DELAY of 100.
        Files.writeString(gameDir.resolve("config/chic-common.toml"), "[\"Chicken Stats\"]\ndrop_delay = 100\n");
        Game configured = new Game(gameDir);
        // The two items and the entity type print as their registry ids in the chic namespace.
        assertEquals("[chic:super_chicken_spawn_egg, chic:super_beak, chic:super_chicken]",
                List.of(ModItems.SUPER_CHICKEN_SPAWN_EGG.get(), ModItems.SUPER_BEAK.get(), ModEntities.SUPER_CHICKEN.get()).toString());
        // The configured Game holds a renderer for the super chicken and for nothing else.
        assertEquals(List.of(ModEntities.SUPER_CHICKEN.get()), List.copyOf(configured.renderers.keySet()));
        // Made only once the attribute event gave the type its attributes.
        assertEquals(100, ModEntities.SUPER_CHICKEN.get().create(new ServerLevel()).getStat(ChickenStat.DROP_DELAY));
        // Rebuilds the shared Game from target, so the tests that follow use it and not the one
        // built from the temporary folder.
        load();
    }

    @Test
    void goldenAppleTurnsAChickenIntoASuperChicken() {
        ServerLevel level = new ServerLevel();
        Chicken chicken = EntityType.CHICKEN.create(level);
        // Position, rotation, name, no-AI and baby are all set so the checks below can tell which
        // of them the conversion keeps.
        chicken.moveTo(1.5, 2, 3.5, 45, 10);
        chicken.setCustomName(Component.literal("Bob"));
        chicken.setNoAi(true);
        chicken.setBaby(true);
        level.addFreshEntity(chicken);
        Player player = new Player(level);
        // In survival one of the two apples is used.
        assertEquals("SUCCESS 1", rightClick(player, chicken, Items.GOLDEN_APPLE, 2));
        // The vanilla chicken is gone; the only entity is a super chicken named Bob at the floor
        // of (1.5, 2, 3.5), which is block (1, 2, 3).
        assertEquals("[chic:super_chicken \"Bob\" at BlockPos[x=1, y=2, z=3]]", level.entities.toString());
        SuperChickenEntity made = (SuperChickenEntity) level.entities.get(0);
        // Yaw 45, pitch 10 and no-AI carry over, but the new chicken is not a baby.
        assertEquals(List.of(45.0F, 10.0F, true, false), List.of(made.getYRot(), made.getXRot(), made.isNoAi(), made.isBaby()));
        // Exactly one sound is played, the chicken step.
        assertEquals(List.of("minecraft:entity.chicken.step 1.0"), level.sounds);
        Chicken another = EntityType.CHICKEN.create(level);
        level.addFreshEntity(another);
        // With instabuild, as in creative mode, the apple is not used up.
        player.getAbilities().instabuild = true;
        assertEquals("SUCCESS 2", rightClick(player, another, Items.GOLDEN_APPLE, 2));

        // Level(true) is a client-side level: the click still reports SUCCESS, but nothing is
        // used, the chicken is not replaced, and ten happy villager particles appear.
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
        // Using the egg on the block at the origin spawns the super chicken one block above it, at
        // (0, 1, 0).
        player.useItemOn(new BlockPos(0, 0, 0), MAIN_HAND);
        Entity superChicken = level.entities.get(0);
        Chicken chicken = EntityType.CHICKEN.create(level);
        level.addFreshEntity(chicken);
        // A book on a vanilla chicken passes and both books stay in hand.
        assertEquals("PASS 2", rightClick(player, chicken, Items.BOOK, 2));
        // A golden apple on a chicken that is already a super chicken is refused too.
        assertEquals("PASS 2", rightClick(player, superChicken, Items.GOLDEN_APPLE, 2));
        // The vanilla chicken, never moved, stays at (0, 0, 0).
        assertEquals("[chic:super_chicken at BlockPos[x=0, y=1, z=0], minecraft:chicken at BlockPos[x=0, y=0, z=0]]", level.entities.toString());
    }

    @Test
    void taggedItemsUpgradeTheChicken() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.STONE);
        Player player = new Player(level);
        // Sneaking uses the whole stack at once: three sugar take the delay from 600 to 540 ticks,
        // 20 ticks each, and leave none in hand.
        player.setShiftKeyDown(true);
        assertEquals("SUCCESS 0", rightClick(player, chicken, Items.SUGAR, 3));
        player.setShiftKeyDown(false);
        // Without sneaking only one bone meal is used, raising the drop amount from 1 to 2.
        assertEquals("SUCCESS 1", rightClick(player, chicken, Items.BONE_MEAL, 2));
        for (Item item : List.of(Items.STRING, Items.WHITE_WOOL, Items.ANVIL, Items.HOPPER, Items.BOOK, Items.ENDER_PEARL, Items.CLOCK)) {
            rightClick(player, chicken, item, 1);
        }
        // Every stat but the first: delay 540, amount 2, then 1 for each of the other six.
        assertEquals(List.of(540, 2, 1, 1, 1, 1, 1, 1), Stream.of(ChickenStat.values()).skip(1).map(chicken::getStat).toList());
        List<String> chat = player.chat.stream().map(Component::getString).toList();
        assertEquals("[Memory Locked! Producing: Stone, --- Stats ---, Delay: 540, Locked: Stone]", chat.subList(7, 11).toString());
        assertTrue(chicken.isNoAi());
        for (int i = 0; i < 80; i++) level.tick();
        // After 80 ticks an ambient sound is expected, recorded with 0.0 where the egg and step
        // sounds show 1.0.
        assertTrue(level.sounds.contains("minecraft:entity.chicken.ambient 0.0"));
        player.getAbilities().instabuild = true;
        // In creative the sugar is not used.
        assertEquals("SUCCESS 2", rightClick(player, chicken, Items.SUGAR, 2));

        Level client = new Level(true);
        // On a client-side level an upgrade passes and takes nothing.
        assertEquals("PASS 2", rightClick(new Player(client), chickenOn(client, Blocks.STONE), Items.SUGAR, 2));
    }

    @Test
    void upgradesKeepTheirLimits() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.AIR);
        Player player = new Player(level);
        player.setShiftKeyDown(true);
        // From 600 ticks, 29 sugar reach the floor of 20 (600 - 29 × 20 = 20), so 35 of the 64 are
        // left.
        assertEquals("SUCCESS 35", rightClick(player, chicken, Items.SUGAR, 64));
        // At the floor no sugar is taken.
        assertEquals("PASS 64", rightClick(player, chicken, Items.SUGAR, 64));
        chicken.setStat(ChickenStat.DROP_DELAY, 30);
        // From 30 one sugar is used, and the delay stops at 20 rather than dropping to 10.
        assertEquals("SUCCESS 63", rightClick(player, chicken, Items.SUGAR, 64));
        assertEquals(20, chicken.getStat(ChickenStat.DROP_DELAY));
        chicken.setStat(ChickenStat.DROP_AMOUNT, 60);
        // From 60, four bone meal reach the cap of 64, leaving 6 in hand.
        assertEquals("SUCCESS 6", rightClick(player, chicken, Items.BONE_MEAL, 10));
        assertEquals("PASS 10", rightClick(player, chicken, Items.BONE_MEAL, 10));
        rightClick(player, chicken, Items.STRING, 1);
        // Silk touch is already on, so a second string is refused.
        assertEquals("PASS 1", rightClick(player, chicken, Items.STRING, 1));
        // Air can't be locked.
        assertEquals("PASS 1", rightClick(player, chicken, Items.ENDER_PEARL, 1));
    }

    // Ticks the level, then picks up and lists what was dropped.
    private static String dropsAfter(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
        List<ItemEntity> drops = level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
        // Removing the collected items means each call reports only what dropped since the
        // previous call.
        level.entities.removeAll(drops);
        return drops.stream().map(ItemEntity::getItem).toList().toString();
    }

    @Test
    void chickensProduceWhatTheirBlockDrops() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.STONE);
        // With the default delay of 600 ticks, 601 ticks give one drop: cobblestone, which is what
        // stone drops, not stone itself.
        assertEquals("[1 minecraft:cobblestone]", dropsAfter(level, 601));
        assertTrue(level.sounds.contains("minecraft:entity.chicken.egg 1.0"));
        chicken.setStat(ChickenStat.DROP_AMOUNT, 100);
        // A timer of 0 makes the next tick drop; the 100 items come out as a full stack of 64 plus
        // 36.
        chicken.setStat(ChickenStat.DROP_TIMER, 0);
        assertEquals("[64 minecraft:cobblestone, 36 minecraft:cobblestone]", dropsAfter(level, 1));
        ServerLevel empty = new ServerLevel();
        // Over air nothing drops, even when the timer is due.
        chickenOn(empty, Blocks.AIR).setStat(ChickenStat.DROP_TIMER, 0);
        assertEquals("[]", dropsAfter(empty, 1));
    }

    @Test
    void upgradesShapeWhatIsProducedAndWhereItGoes() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.CHEST);
        ((ChestBlockEntity) level.getBlockEntity(new BlockPos(0, 0, 0))).insertItem(0, new ItemStack(Items.DIRT, 5), false);
        Player player = new Player(level);
        for (Item item : List.of(Items.ENDER_PEARL, Items.STRING, Items.BOOK, Items.WHITE_WOOL)) rightClick(player, chicken, item, 1);
        chicken.setStat(ChickenStat.DROP_TIMER, 0);
        // The chest itself drops as one item that still holds its five dirt.
        assertEquals("[1 minecraft:chest {Items=[5 minecraft:dirt]}]", dropsAfter(level, 1));
        // This drop plays no egg sound.
        assertFalse(level.sounds.contains("minecraft:entity.chicken.egg 1.0"));

        // Locked to the chest while on stone; a chest beside the stone takes two, the third falls.
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), Blocks.CHEST.defaultBlockState());
        ChestBlockEntity beside = (ChestBlockEntity) level.getBlockEntity(new BlockPos(1, 0, 0));
        // Slots 0 to 25 hold stone, so only slot 26, with 62 chests, can take chests: it has room
        // for exactly two of the three produced, and the third falls.
        for (int slot = 0; slot < 27; slot++) beside.insertItem(slot, new ItemStack(slot < 26 ? Items.STONE : Items.CHEST, 62), false);
        rightClick(player, chicken, Items.HOPPER, 1);
        // Silk touch is off, yet the chicken, locked to the chest, still yields a chest.
        chicken.setStat(ChickenStat.SILK_TOUCH, 0);
        chicken.setStat(ChickenStat.DROP_AMOUNT, 3);
        chicken.setStat(ChickenStat.DROP_TIMER, 0);
        assertEquals("[1 minecraft:chest]", dropsAfter(level, 1));
        assertEquals("64 minecraft:chest", beside.getStackInSlot(26).toString());
    }

    @Test
    void savingAndLoadingKeepsEveryStatAndTheLock() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.DIRT);
        // An ender pearl locks the chicken to the dirt under it.
        rightClick(new Player(level), chicken, Items.ENDER_PEARL, 1);
        chicken.setStat(ChickenStat.DROP_DELAY, 120);
        SuperChickenEntity loaded = ModEntities.SUPER_CHICKEN.get().create(level);
        // The chicken is saved without its entity id into a fresh tag, and that tag is read into a
        // new chicken.
        loaded.load(chicken.saveWithoutId(new CompoundTag()));
        // Every stat, in enum order, must match after the round trip.
        assertEquals(Stream.of(ChickenStat.values()).map(chicken::getStat).toList(), Stream.of(ChickenStat.values()).map(loaded::getStat).toList());
        assertEquals(Blocks.DIRT, loaded.getLockedState().getBlock());
    }

    @Test
    void theRendererColoursTheChickenAfterItsBlock() {
        Level client = new Level(true);
        SuperChickenEntity onDirt = chickenOn(client, Blocks.DIRT);
        for (int i = 0; i < 50; i++) client.tick();
        // Parts come out in the model's order, keyed by name.
        assertEquals(List.of("head", "beak", "red_thing", "body", "right_leg", "left_leg", "right_wing", "left_wing"), List.copyOf(game.render(onDirt).keySet()));
        // The six head, body and leg parts share one colour, and the two wings share another.
        assertEquals(List.of(0xFF976D4D, 0xFF976D4D, 0xFF976D4D, 0xFF976D4D, 0xFF976D4D, 0xFF976D4D, 0xFF6892B2, 0xFF6892B2), List.copyOf(game.render(onDirt).values()));
        Level air = new Level(true);
        SuperChickenEntity overAir = chickenOn(air, Blocks.AIR);
        for (int i = 0; i < 50; i++) air.tick();
        // Over air every part gets one and the same colour.
        assertEquals(Set.of(0xFFFFFFFF), Set.copyOf(game.render(overAir).values()));
    }

    @Test
    void jadeShowsTheTimerTheStatsAndTheFlagsSet() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.STONE);
        // 600 ticks show as 30s, and the first line names the block that is produced.
        assertEquals(List.of("Next: 30s | Stone", "Stats: Delay 30s Yield 1x"), game.jade.tooltip(chicken));
        rightClick(new Player(level), chicken, Items.ENDER_PEARL, 1);
        rightClick(new Player(level), chicken, Items.WHITE_WOOL, 1);
        // Changing the block under a locked chicken leaves the tooltip on stone.
        level.setBlockAndUpdate(chicken.getOnPos(), Blocks.DIRT.defaultBlockState());
        // A third line lists the flags that are set, each followed by a space.
        assertEquals(List.of("Next: 30s | Stone", "Stats: Delay 30s Yield 1x", "[LOCKED] [MUTE] "), game.jade.tooltip(chicken));
        Chicken vanilla = EntityType.CHICKEN.create(level);
        vanilla.eggTime = 200;
        // A vanilla chicken shows only its egg time: 200 ticks / 20 = 10s.
        assertEquals(List.of("Next egg in 10s"), game.jade.tooltip(vanilla));
    }

    @Test
    void jeiShowsEachUpgradeWithItsItems() {
        IRecipeCategory<?> category = game.jei.categories.get(0);
        assertEquals("CHICS Upgrades", category.getTitle().getString());
        // The spawn egg is the category's only catalyst.
        assertEquals("[1 chic:super_chicken_spawn_egg]", game.jei.catalysts.get(category.getRecipeType()).toString());
        List<String> shown = game.jei.show(category);
        // Eight upgrade pages, each with an input slot at 5,5.
        assertEquals(8, shown.stream().filter(line -> line.startsWith("INPUT slot at 5,5")).count());
        assertTrue(shown.containsAll(List.of("slot holds [1 minecraft:string]", "text \"Silk Touch\" at 28,6 #FFCC0000",
                "text \"Drops block instead of\" at 28,20 #FF000000", "text \"loot.\" at 28,28 #FF000000")));
    }
}
