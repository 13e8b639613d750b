package dev.welvotra.indirectaggro.config;

import lombok.Getter;
import lombok.Setter;

/** What happens to a mob once a player is blamed for what hurt it. */
@Getter
@Setter
public final class AggroActionConfig {

    /**
     * How long after a blame the SAME mob may be re-targeted by the SAME player, in ticks.
     * Lava hurts twice a second, so without this a flaming mob would have its target
     * rewritten twice a second; with it, that is once every 2 seconds at the default.
     * 0 re-targets on every hit.
     */
    private long cooldownTicks = 40;

    /**
     * How long mobs that carry persistent anger stay angry against the blamed player, in
     * ticks — the same mechanic vanilla uses when you hit a zombified piglin. 600 is 30
     * seconds. 0 leaves those mobs with an ordinary target instead.
     */
    private int persistentAngerTicks = 600;

    /**
     * Also record the player as the mob's LAST ATTACKER. This is what makes a whole group of
     * piglins or bees react together, exactly as if the player had hit one of them.
     */
    private boolean setLastAttacker = true;

    /**
     * Blaming is refused beyond this distance, in blocks. 0 removes the limit.
     */
    private double maxBlameDistance = 64;

    public void clampToValidValues() {
        // Ranges are 0..1200 ticks (one minute) for the cooldown, 0..24000 ticks for anger and
        // 0..512 blocks for distance. For example, a cooldown of -5 becomes 0.
        cooldownTicks = Math.min(Math.max(cooldownTicks, 0L), 1_200L);
        persistentAngerTicks = Math.min(Math.max(persistentAngerTicks, 0), 24_000);
        maxBlameDistance = Math.min(Math.max(maxBlameDistance, 0D), 512D);
    }

    public boolean isDistanceUnlimited() {
        // After clamping, zero is the only value at or below zero, and it means no limit.
        return maxBlameDistance <= 0D;
    }

}
