// The start: loads the mod on the stand-in host and runs each job once.
package standin;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.nio.file.Path;

import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class Example {
    public static void main(String[] args) throws Exception {
        Game game = new Game(Path.of("."));
        System.out.println("Loaded " + game.modId + ", items " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(game.modId)).toList());
        game.renderers.keySet().forEach(type -> System.out.println("Entity " + type + ", attributes " + type.attributes.values() + ", renderer registered"));
        System.out.println("Config " + game.container.configs);

        ServerLevel level = new ServerLevel();
        BlockPos ground = new BlockPos(0, 0, 0);
        level.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        Entity chicken = EntityType.CHICKEN.create(level);
        chicken.moveTo(0.5, 1, 0.5, 90, 0);
        level.addFreshEntity(chicken);
        Player player = new Player(level);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.GOLDEN_APPLE));
        System.out.println("Golden apple on " + chicken + ": " + player.interactOn(chicken, MAIN_HAND) + ", now " + level.entities);
        Entity superChicken = level.entities.get(0);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.SUGAR, 3));
        player.setShiftKeyDown(true);
        System.out.println("Three sugar while sneaking: " + player.interactOn(superChicken, MAIN_HAND));
        int ticks = 0;
        for (; level.entities.size() == 1; ticks++) level.tick();
        System.out.println("After " + ticks + " ticks: " + level.entities + "\nChat " + player.chat.stream().map(c -> c.getString()).toList() + "\nSounds " + level.sounds);
        System.out.println("Jade tooltip " + game.jade.tooltip(superChicken));
        for (IRecipeCategory<?> category : game.jei.categories) {
            System.out.println("JEI " + category.getTitle().getString() + ", icon " + category.getIcon() + ", catalysts " + game.jei.catalysts.get(category.getRecipeType()));
            game.jei.show(category).forEach(line -> System.out.println("  " + line));
        }
        // On the client the chicken takes its colours after 50 ticks, the default tick_delay.
        Level client = new Level(true);
        client.setBlockAndUpdate(ground, Blocks.STONE.defaultBlockState());
        Entity seen = superChicken.getType().create(client);
        seen.moveTo(0.5, 1, 0.5, 0, 0);
        client.addFreshEntity(seen);
        for (int i = 0; i < 50; i++) client.tick();
        game.render(seen).forEach((part, colour) -> System.out.printf("Renderer: %s #%08X%n", part, colour));
    }
}
