package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Forwards every block break to {@link AggroHooks#onBlockBroken} and lets the break go on.
 */
@UtilityClass
public class ArchitecturyBlockBreakHook {

    public void register() {
        BlockEvent.BREAK.register((level, pos, state, player) -> {
            AggroHooks.onBlockBroken(level, pos, player);
            // pass() lets vanilla and other listeners handle the break. This hook only observes
            // and never cancels.
            return EventResult.pass();
        });
    }
}
