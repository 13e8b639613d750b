package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block. */
public class Block {
    /**
     * One shared state without properties per block.
     */
    private final BlockState defaultState = new BlockState(this);

    public final BlockState defaultBlockState() { return defaultState; }
}
