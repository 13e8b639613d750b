package dev.welvotra.indirectaggro;

import lombok.experimental.UtilityClass;

/**
 * One source of truth for the mod id and the stock entity-type tags.
 *
 * <p>The {@code indirectaggro:blamed} tag is only read when {@code onlyBlameTaggedMobs} is
 * switched on in the config.</p>
 */
@UtilityClass
public class IndirectAggro {

    /** The Mod id. */
    public final String MOD_ID = "indirectaggro";

    /** Mobs that {@code onlyBlameTaggedMobs} allows to be angered. */
    public final String DEFAULT_BLAMED_TAG = "indirectaggro:blamed";

    /** Mobs that are never angered, whatever else the config says. */
    public final String DEFAULT_NEVER_BLAMED_TAG = "indirectaggro:never_blamed";
}
