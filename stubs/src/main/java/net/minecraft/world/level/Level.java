// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Always sets a fresh block entity, null if the block has none, and sends no updates.
        blockEntities.put(pos, state.getBlock().newBlockEntity());
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * The side is ignored, and only a block entity implementing the type is returned.
     */
    public <T> T getCapability(Class<T> capability, BlockPos pos, Object side) {
        return capability.isInstance(getBlockEntity(pos)) ? capability.cast(getBlockEntity(pos)) : null;
    }

    // The level hands on the registries itself.
    public Level registryAccess() { return this; }
    public <T> Registry<T> holderLookup(ResourceKey<Registry<T>> key) { return BuiltInRegistries.registry(key); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        // Only records the sound id and volume.
        sounds.add(sound + " " + volume);
    }

    public void addParticle(String particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    // Ticks every entity once, as a game tick does.
    public void tick() { List.copyOf(entities).forEach(Entity::tick); }
}
