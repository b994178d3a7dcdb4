// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final Random random = new Random();
    public int tickCount;
    private double x, y, z;
    private float yRot, xRot;
    private Component customName;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    protected void addAdditionalSaveData(CompoundTag compound) {}

    protected void readAdditionalSaveData(CompoundTag compound) {}

    /**
     * Saves only subclass data; Minecraft also saves position, rotation and name.
     */
    public CompoundTag saveWithoutId(CompoundTag compound) {
        addAdditionalSaveData(compound);
        return compound;
    }

    public void load(CompoundTag compound) { readAdditionalSaveData(compound); }
    public void tick() { tickCount++; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public double getRandomX(double scale) { return x + (2 * random.nextDouble() - 1) * type.width * scale; }
    public double getRandomY() { return y + type.height * random.nextDouble(); }
    public double getRandomZ(double scale) { return z + (2 * random.nextDouble() - 1) * type.width * scale; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // The block the entity stands on.
    public BlockPos getOnPos() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
    }

    /**
     * Here from the block below not being air; Minecraft tracks a flag set by movement.
     */
    public boolean onGround() { return !level.getBlockState(getOnPos()).isAir(); }
    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component customName) { this.customName = customName; }
    /**
     * Removes it from the level list at once; Minecraft marks it removed.
     */
    public void discard() { level.entities.remove(this); }

    public void playSound(String sound, float volume, float pitch) {
        level.playSound(null, blockPosition(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /**
     * Spawns even an empty stack or on the client; Minecraft returns null in both cases.
     */
    public ItemEntity spawnAtLocation(ItemStack stack) {
        ItemEntity item = EntityType.ITEM.create(level);
        item.moveTo(x, y, z, 0, 0);
        item.setItem(stack);
        level.addFreshEntity(item);
        return item;
    }

    public String toString() {
        return type + (customName == null ? "" : " \"" + customName.getString() + "\"") + " at " + blockPosition();
    }
}
