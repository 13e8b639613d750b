package dev.welvotra.indirectaggro.config;

import dev.welvotra.indirectaggro.IndirectAggro;

import lombok.Getter;
import lombok.Setter;

/** Which mobs may be angered. The deny tag always wins. */
@Getter
@Setter
public final class TargetsConfig {

    /**
     * Entity-type tag of the mobs this mod may anger, used only when onlyBlameTaggedMobs is
     * true. A datapack fills it; the shipped one is empty.
     */
    private String blamedMobsTag = IndirectAggro.DEFAULT_BLAMED_TAG;

    /** Entity-type tag of mobs this mod never angers, whatever else is set here. */
    private String neverBlamedMobsTag = IndirectAggro.DEFAULT_NEVER_BLAMED_TAG;

    /** true turns the mod into an opt-in list: only entity types in blamedMobsTag react. */
    private boolean onlyBlameTaggedMobs = false;

    /** Zombies, skeletons, creepers and the rest of the monsters. */
    private boolean blameHostileMobs = true;

    /**
     * Mobs that hold a grudge on their own — zombified piglins, endermen, bees, wolves, iron
     * golems. These are the ones this mod changes the most, because vanilla already makes a
     * whole group of them angry together.
     */
    private boolean blameNeutralMobs = true;

    /**
     * Cows, sheep, villagers and other mobs that cannot fight back. They will flee or call for
     * help rather than attack, which is usually what a pack wants.
     */
    private boolean blamePassiveMobs = true;

    /**
     * Whether a player's own tamed pet turns on them. Off by default: a wolf that attacks its
     * owner because the owner's campfire singed it is a bug report.
     */
    private boolean blameTamedPets = false;

    public void clampToValidValues() {
        // A tag the file left out or emptied falls back to the shipped one, so a tag is always
        // named when the mobs are checked.
        if (blamedMobsTag == null || blamedMobsTag.isBlank()) {
            blamedMobsTag = IndirectAggro.DEFAULT_BLAMED_TAG;
        }
        if (neverBlamedMobsTag == null || neverBlamedMobsTag.isBlank()) {
            neverBlamedMobsTag = IndirectAggro.DEFAULT_NEVER_BLAMED_TAG;
        }
    }

}
