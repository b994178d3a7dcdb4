// Stand-in for Minecraft's Chicken.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Chicken extends Mob {
    public int eggTime = random.nextInt(6000) + 6000;
    private int age;

    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }
    public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
    public void setAge(int age) { this.age = age; }

    public static AttributeSupplier.Builder createAttributes() {
        return new AttributeSupplier.Builder().add("max_health", 4.0).add("movement_speed", 0.25);
    }

    // Clucks every 80 ticks, and lays an egg when its egg timer runs out.
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        // A fixed 80-tick cluck; Minecraft plays ambient sounds at random intervals.
        if (tickCount % 80 == 0) playSound(SoundEvents.CHICKEN_AMBIENT, getSoundVolume(), 1.0F);
        // Babies lay eggs here too; Minecraft skips babies and jockeys.
        if (--eggTime <= 0) {
            playSound(SoundEvents.CHICKEN_EGG, 1.0F, 1.0F);
            spawnAtLocation(new ItemStack(Items.EGG));
            eggTime = random.nextInt(6000) + 6000;
        }
    }

    protected void addAdditionalSaveData(CompoundTag compound) { compound.putInt("EggLayTime", eggTime); }

    protected void readAdditionalSaveData(CompoundTag compound) {
        if (compound.contains("EggLayTime")) eggTime = compound.getInt("EggLayTime");
    }
}
