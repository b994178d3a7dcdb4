// Stand-in for Minecraft's chest.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Minecraft's chest is not itself an item handler.
 */
public class ChestBlockEntity extends BlockEntity implements IItemHandler {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity() { Arrays.fill(items, ItemStack.EMPTY); }

    public int getSlots() { return items.length; }

    public ItemStack getStackInSlot(int slot) { return items[slot]; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = items[slot];
        boolean fits = held.isEmpty() || held.getItem() == stack.getItem() && Objects.equals(held.blockEntityData, stack.blockEntityData);
        int moved = fits ? Math.min(stack.getCount(), stack.getMaxStackSize() - held.getCount()) : 0;
        if (moved <= 0) return stack;
        if (!simulate) {
            ItemStack placed = stack.copy();
            placed.setCount(held.getCount() + moved);
            items[slot] = placed;
        }
        ItemStack rest = stack.copy();
        rest.shrink(moved);
        return rest;
    }

    protected void saveAdditional(CompoundTag tag) {
        // Saves item descriptions as strings, not item tags with slots.
        tag.put("Items", Arrays.stream(items).filter(s -> !s.isEmpty()).map(ItemStack::toString).toList());
    }
}
