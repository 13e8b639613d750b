package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.welvotra.indirectaggro.game.AggroHooks;

import lombok.experimental.UtilityClass;

/**
 * Forwards every hurt living entity to {@link AggroHooks#onLivingHurt} and lets the damage go on.
 */
@UtilityClass
public class ArchitecturyLivingHurtHook {

    public void register() {
        EntityEvent.LIVING_HURT.register((entity, source, amount) -> {
            AggroHooks.onLivingHurt(entity, source);
            // Always passes: the mob still takes the damage. This hook only picks a target.
            return EventResult.pass();
        });
    }
}
