package com.privodex.chic;

import static com.privodex.chic.ChicTest.chickenOn;
import static com.privodex.chic.ChicTest.rightClick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privodex.chic.data.ChickenStat;
import com.privodex.chic.entity.SuperChickenEntity;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Game;

class SuperChickenTest {
    @BeforeAll
    static void load() throws Exception {
        new Game(Path.of("target"));
    }

    @Test
    void taggedItemsUpgradeTheChicken() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.STONE);
        Player player = new Player(level);
        player.setShiftKeyDown(true);
        assertEquals("SUCCESS 0", rightClick(player, chicken, Items.SUGAR, 3));
        player.setShiftKeyDown(false);
        assertEquals("SUCCESS 1", rightClick(player, chicken, Items.BONE_MEAL, 2));
        for (Item item : List.of(Items.STRING, Items.WHITE_WOOL, Items.ANVIL, Items.HOPPER, Items.BOOK, Items.ENDER_PEARL, Items.CLOCK)) {
            rightClick(player, chicken, item, 1);
        }
        assertEquals(List.of(540, 2, 1, 1, 1, 1, 1, 1), Stream.of(ChickenStat.values()).skip(1).map(chicken::getStat).toList());
        assertEquals(List.of("Speed Increased! Delay: 27s", "Yield Increased! Amount: 2", "Silk Touch Applied!", "Shhh! Chicken Muted.",
                "Weighted! Chicken Immobilized.", "Hopper Upgrade! Will push to neighbors.", "Data Capture Active! (Warning: Do not nest chests)",
                "Memory Locked! Producing: Stone", "--- Stats ---", "Delay: 540", "Locked: Stone"), player.chat.stream().map(Component::getString).toList());
        assertTrue(chicken.isNoAi());
        for (int i = 0; i < 80; i++) level.tick();
        assertTrue(level.sounds.contains("minecraft:entity.chicken.ambient 0.0"));
        player.getAbilities().instabuild = true;
        assertEquals("SUCCESS 2", rightClick(player, chicken, Items.SUGAR, 2));

        Level client = new Level(true);
        assertEquals("PASS 2", rightClick(new Player(client), chickenOn(client, Blocks.STONE), Items.SUGAR, 2));
    }

    @Test
    void upgradesKeepTheirLimits() {
        ServerLevel level = new ServerLevel();
        SuperChickenEntity chicken = chickenOn(level, Blocks.AIR);
        Player player = new Player(level);
        player.setShiftKeyDown(true);
        assertEquals("SUCCESS 35", rightClick(player, chicken, Items.SUGAR, 64));
        assertEquals("PASS 64", rightClick(player, chicken, Items.SUGAR, 64));
        chicken.setStat(ChickenStat.DROP_DELAY, 30);
        assertEquals("SUCCESS 63", rightClick(player, chicken, Items.SUGAR, 64));
        assertEquals(20, chicken.getStat(ChickenStat.DROP_DELAY));
        chicken.setStat(ChickenStat.DROP_AMOUNT, 60);
        assertEquals("SUCCESS 6", rightClick(player, chicken, Items.BONE_MEAL, 10));
        assertEquals("PASS 10", rightClick(player, chicken, Items.BONE_MEAL, 10));
        rightClick(player, chicken, Items.STRING, 1);
        assertEquals("PASS 1", rightClick(player, chicken, Items.STRING, 1));
        // Air can't be locked.
        assertEquals("PASS 1", rightClick(player, chicken, Items.ENDER_PEARL, 1));
    }
}
