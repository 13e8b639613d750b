package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Architectury API's BlockEvent. */
public interface BlockEvent {
    Event<Break> BREAK = new Event<>(Break.class);

    interface Break {
        /**
         * Architectury's Break also takes a trailing experience-value parameter.
         */
        EventResult breakBlock(Level level, BlockPos pos, BlockState state, ServerPlayer player);
    }
}
