package dev.welvotra.indirectaggro.logic;

/** The causes of damage the mod tells apart; see {@code McDamageCauses} for the mapping. */
public enum HurtKind {
    LAVA, IN_FIRE, ON_FIRE, CACTUS, FALL, OTHER
}
