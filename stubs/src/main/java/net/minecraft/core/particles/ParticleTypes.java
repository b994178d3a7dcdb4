// Stand-in for Minecraft's particle types, by id.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Ids as strings; vanilla's fields are particle type objects.
     */
    public static final String HAPPY_VILLAGER = "minecraft:happy_villager";
}
