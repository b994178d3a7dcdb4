// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class Block implements ItemLike {
    public final MapColor mapColor;
    public final ItemLike drop;
    private final Supplier<BlockEntity> blockEntity;
    private final BlockState defaultState = new BlockState(this);

    // drop is null where the block drops itself; blockEntity is null where it holds none.
    public Block(int mapColor, ItemLike drop, Supplier<BlockEntity> blockEntity) {
        this.mapColor = new MapColor(mapColor);
        this.drop = drop == null ? this : drop;
        this.blockEntity = blockEntity;
    }

    public BlockState defaultBlockState() { return defaultState; }
    public BlockEntity newBlockEntity() { return blockEntity == null ? null : blockEntity.get(); }

    // The English name, from the block's id: minecraft:stone is "Stone".
    public MutableComponent getName() {
        // Built from the id in English here; Minecraft's name is a translatable component.
        String path = BuiltInRegistries.BLOCK.getKey(this).path().replace('_', ' ');
        return Component.literal(Character.toUpperCase(path.charAt(0)) + path.substring(1));
    }

    /**
     * Found by matching id here, not through Minecraft's block-to-item map.
     */
    public Item asItem() { return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)); }
}
