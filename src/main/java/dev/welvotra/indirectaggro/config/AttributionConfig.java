package dev.welvotra.indirectaggro.config;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** How a hazard is tracked back to the player who placed it, and how far the mod looks. */
@Getter
@Setter
public final class AttributionConfig {

    /**
     * How long a placed hazard keeps pointing at its player, in ticks. 24000 is one Minecraft
     * day. Claims are held in memory only: a server restart forgets every one of them.
     */
    private long claimLifetimeTicks = 24_000;

    /**
     * How many hazard blocks are remembered per dimension. When the cap is hit the OLDEST
     * claims are dropped first. Raise it for a server where players build large lava farms;
     * each entry costs a few dozen bytes.
     */
    private int maxTrackedBlocksPerLevel = 4_096;

    /**
     * How far the mod walks along connected lava to find the bucket it came from. A single
     * poured bucket spreads up to 8 blocks on flat ground, hence the default: with 0, touching
     * lava a few blocks away from the place it was poured blames nobody.
     */
    private int lavaFlowSearchRadius = 8;

    /**
     * How far the mod walks along connected fire to find the block that was lit. Kept small on
     * purpose: fire also starts on its own, and blaming the wrong player is worse than
     * blaming nobody. 0 blames only the block that was actually lit.
     */
    private int fireSpreadSearchRadius = 2;

    /**
     * How far the mod walks down a cactus column to find the block that was actually planted
     * rather than grown. A fully grown cactus is 3 blocks tall.
     */
    private int cactusGrowthSearchRadius = 3;

    /**
     * Hard ceiling on blocks visited by one of those walks, whatever the radius allows. This
     * is the mod's performance guard: a weird layout can never turn one lava hit into a long
     * scan of the world.
     */
    private int maxSearchedBlocks = 512;

    /**
     * How long after the player breaks a block under a mob that mob's fall is still theirs, in
     * ticks. 100 ticks is 5 seconds — long enough for a very tall fall, short enough that a
     * mob falling off a later cliff is not blamed on them.
     */
    private long fallBlameWindowTicks = 100;

    /**
     * Whether a mob that is still on fire after leaving the player's fire or lava keeps
     * blaming them. With this off only ticks spent inside the hazard count.
     */
    private boolean blameLingeringBurn = true;

    /** How long that memory of who set the mob alight lasts, in ticks. */
    private long lingeringBurnWindowTicks = 200;

    /**
     * Extra item ids that count as lighting a fire, for modded lighters. Flint and steel and
     * fire charges are always included; this only adds to them.
     * Example: ["anothermod:blowtorch"]
     */
    private List<String> extraFireStarterItems = new ArrayList<>();

    public void clampToValidValues() {
        // Range is 20 ticks (one second) to 1,728,000 ticks, which is 72 days of 24000 ticks.
        claimLifetimeTicks = clampToRange(claimLifetimeTicks, 20L, 1_728_000L);
        // The int fields are widened so one helper serves every field. Each maximum fits in an
        // int, so the cast back is exact.
        maxTrackedBlocksPerLevel = (int) clampToRange(maxTrackedBlocksPerLevel, 64L, 262_144L);
        lavaFlowSearchRadius = (int) clampToRange(lavaFlowSearchRadius, 0L, 16L);
        fireSpreadSearchRadius = (int) clampToRange(fireSpreadSearchRadius, 0L, 16L);
        cactusGrowthSearchRadius = (int) clampToRange(cactusGrowthSearchRadius, 0L, 16L);
        maxSearchedBlocks = (int) clampToRange(maxSearchedBlocks, 16L, 8_192L);
        // Both windows start at 1, so neither can be empty. 1200 ticks is one minute.
        fallBlameWindowTicks = clampToRange(fallBlameWindowTicks, 1L, 1_200L);
        lingeringBurnWindowTicks = clampToRange(lingeringBurnWindowTicks, 1L, 1_200L);
        // A list written as null in the file becomes empty, so readers can iterate it without a
        // null check.
        if (extraFireStarterItems == null) {
            extraFireStarterItems = new ArrayList<>();
        }
    }

    private static long clampToRange(long value, long minimum, long maximum) {
        return Math.min(Math.max(value, minimum), maximum);
    }

}
