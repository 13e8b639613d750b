/*
 * A record here; Minecraft's BlockPos extends Vec3i.
 */
package net.minecraft.core;

/** Stand-in for Minecraft's BlockPos. */
public record BlockPos(int x, int y, int z) {
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos relative(Direction side) { return new BlockPos(x + side.stepX, y + side.stepY, z + side.stepZ); }
}
