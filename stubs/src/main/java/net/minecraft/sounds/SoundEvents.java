// Stand-in for Minecraft's sound events, by id.
package net.minecraft.sounds;

/**
 * Plain id strings, not SoundEvent objects.
 */
public class SoundEvents {
    public static final String CHICKEN_AMBIENT = "minecraft:entity.chicken.ambient";
    public static final String CHICKEN_EGG = "minecraft:entity.chicken.egg";
    public static final String CHICKEN_STEP = "minecraft:entity.chicken.step";
    public static final String EXPERIENCE_ORB_PICKUP = "minecraft:entity.experience_orb.pickup";
}
