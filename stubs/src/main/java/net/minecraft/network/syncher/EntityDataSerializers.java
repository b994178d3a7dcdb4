// Stand-in for Minecraft's EntityDataSerializers: the type of a synched value.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public class EntityDataSerializers {
    public static final Class<Integer> INT = Integer.class;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Class<Optional<BlockState>> OPTIONAL_BLOCK_STATE = (Class) Optional.class;
}
