package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/**
 * Root of the config. Grouped so that each of these objects is one part of the feature a
 * pack decides about.
 */
@Getter
@Setter
public final class AggroConfig {

    /**
     * Master switch. false leaves the mod loaded and listening to nothing, which is how a
     * modpack turns the feature off without pulling the jar out of the instance.
     */
    private boolean enabled = true;

    /**
     * Logs one line per indirect hit with the cause, the blamed player and the verdict —
     * including every reason a mob was NOT angered. Turn this on first when the mod seems not
     * to react; turn it off afterwards, it is one line per damage tick.
     */
    private boolean debugLogging = false;

    private CausesConfig causes = new CausesConfig();

    private AttributionConfig attribution = new AttributionConfig();

    private TargetsConfig targets = new TargetsConfig();

    private AggroActionConfig aggro = new AggroActionConfig();

    /**
     * Returns a new instance on every call, so callers may change it without affecting anyone
     * else.
     */
    public static AggroConfig createAndGetDefaultConfig() {
        return new AggroConfig();
    }

    /** Replaces missing sections with defaults and pulls every value back into its range. */
    public void clampToValidValues() {
        // Gson sets a section to null when the file writes it as null. Rebuilding each one first
        // keeps the clamp calls below from throwing.
        if (causes == null) causes = new CausesConfig();
        if (attribution == null) attribution = new AttributionConfig();
        if (targets == null) targets = new TargetsConfig();
        if (aggro == null) aggro = new AggroActionConfig();

        // The order does not matter, because each section clamps only its own fields.
        causes.clampToValidValues();
        attribution.clampToValidValues();
        targets.clampToValidValues();
        aggro.clampToValidValues();
    }

}
