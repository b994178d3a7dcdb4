// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final int maxStackSize;

    /**
     * Only stack size is kept from the properties.
     */
    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public Item asItem() { return this; }

    // Used on the block at pos by the player's hand.
    public InteractionResult useOn(Player player, InteractionHand hand, BlockPos pos) { return InteractionResult.PASS; }

    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        boolean canRepair = true;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /**
         * Item never reads this flag here, unlike Minecraft.
         */
        public Properties setNoRepair() {
            this.canRepair = false;
            return this;
        }
    }
}
