package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Forwards every right click on a block to {@link AggroHooks#onRightClickBlock} and lets the
 * interaction go on.
 */
@UtilityClass
public class ArchitecturyRightClickHook {

    public void register() {
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, face) -> {
            AggroHooks.onRightClickBlock(player, hand, pos, face);
            // Always passes, so the click still reaches the block and other listeners. This hook
            // only observes.
            return EventResult.pass();
        });
    }
}
