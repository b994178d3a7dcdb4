// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockEntity {
    protected void saveAdditional(CompoundTag tag) {}

    public void saveToItem(ItemStack stack, Level registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        // A field here, not a data component.
        stack.blockEntityData = tag;
    }
}
