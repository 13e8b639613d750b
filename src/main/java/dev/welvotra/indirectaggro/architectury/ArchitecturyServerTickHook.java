package dev.welvotra.indirectaggro.architectury;

import dev.architectury.event.events.common.TickEvent;
import dev.welvotra.indirectaggro.config.AggroConfigStore;

import lombok.experimental.UtilityClass;

/** Looks for an edited config file once a second, at the end of a server tick. */
@UtilityClass
public class ArchitecturyServerTickHook {

    private int ticksSinceReloadCheck;

    public void register() {
        TickEvent.SERVER_POST.register(server -> {
            // Every 20 ticks, one second: soon enough for an edit, and no file read every tick.
            if (++ticksSinceReloadCheck >= 20) {
                ticksSinceReloadCheck = 0;
                AggroConfigStore.reloadIfFileChanged();
            }
        });
    }
}
