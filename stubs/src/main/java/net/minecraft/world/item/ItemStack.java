// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    /**
     * A plain field here; Minecraft keeps this in data components.
     */
    public CompoundTag blockEntityData;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }

    public boolean is(TagKey<Item> tag) {
        return BuiltInRegistries.ITEM.getTag(tag).map(set -> set.stream().anyMatch(h -> h.value() == item)).orElse(false);
    }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }
    public int getMaxStackSize() { return item.maxStackSize; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        // The block entity data is shared, not copied, unlike Minecraft's copy.
        copy.blockEntityData = blockEntityData;
        return copy;
    }

    public String toString() { return count + " " + item + (blockEntityData == null ? "" : " " + blockEntityData); }
}
