package dev.welvotra.indirectaggro.architectury;

import dev.architectury.platform.Platform;
import dev.welvotra.indirectaggro.config.AggroConfigStore;

import lombok.experimental.UtilityClass;

/** Loads the config and registers every hook, once, from the loader's entry point. */
@UtilityClass
public class ArchitecturyAggroRegistration {

    public void registerCommonHooks() {
        // Loaded before any hook is registered, so the first event already sees the file's values.
        AggroConfigStore.initializeInConfigFolder(Platform.getConfigFolder());
        ArchitecturyBlockBreakHook.register();
        ArchitecturyRightClickHook.register();
        ArchitecturyLivingHurtHook.register();
        ArchitecturyServerTickHook.register();
    }
}
