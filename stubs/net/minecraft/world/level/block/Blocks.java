package net.minecraft.world.level.block;

/** Stand-in for Minecraft's Blocks. */
public final class Blocks {
    /**
     * Plain unregistered blocks, unlike the game's registered subclasses.
     */
    public static final Block AIR = new Block();
    public static final Block LAVA = new Block();
    public static final Block FIRE = new Block();
    public static final Block SOUL_FIRE = new Block();
    public static final Block CACTUS = new Block();
}
