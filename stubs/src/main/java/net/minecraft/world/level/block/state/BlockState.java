// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    public MapColor getMapColor(Level level, BlockPos pos) { return block.mapColor; }

    public List<ItemStack> getDrops(LootParams.Builder params) {
        // Ignores params; non-air gives one drop, where Minecraft rolls loot tables.
        return isAir() ? List.of() : List.of(new ItemStack(block.drop));
    }
}
