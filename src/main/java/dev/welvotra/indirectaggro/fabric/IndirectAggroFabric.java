/*
 * Fabric entry point that registers the shared aggro hooks through the Architectury layer when the
 * mod initializes, then logs under the mod ID.
 */
package dev.welvotra.indirectaggro.fabric;

import dev.welvotra.indirectaggro.IndirectAggro;
import dev.welvotra.indirectaggro.architectury.ArchitecturyAggroRegistration;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IndirectAggroFabric implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger(IndirectAggro.MOD_ID);

    @Override
    public void onInitialize() {
        // Runs before the log call, so the message appears only if registration returns without
        // throwing.
        ArchitecturyAggroRegistration.registerCommonHooks();
        LOGGER.info("Initialized {} on Fabric", IndirectAggro.MOD_ID);
    }
}
