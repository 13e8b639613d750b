package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/**
 * The four ways a player can be blamed. Each is independent: a pack that only wants lava traps
 * to backfire can leave the other three off.
 */
@Getter
@Setter
public final class CausesConfig {

    /** Lava the player poured from a bucket, and the flowing lava that came out of it. */
    private boolean lava = true;

    /**
     * Fire the player lit with flint and steel or a fire charge, and the burning that fire
     * started. Fire that spread on its own is followed only as far as
     * attribution.fireSpreadSearchRadius allows.
     */
    private boolean fire = true;

    /** A cactus the player placed, including the blocks it later grew. */
    private boolean cactus = true;

    /**
     * Fall damage a mob took after the player broke the block it was standing on. Only that: a
     * mob that fell for any other reason is nobody's fault.
     */
    private boolean fallAfterBlockRemoved = true;

    public void clampToValidValues() {
        // Switches have no range; AggroConfig clamps every section alike.
    }

}
