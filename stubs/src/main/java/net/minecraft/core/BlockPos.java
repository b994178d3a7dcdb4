// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * As a record it prints BlockPos[x=1, y=2, z=3]; Minecraft's prints braces instead.
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.x, y + direction.y, z + direction.z);
    }

    public BlockPos above() { return relative(Direction.UP); }
}
