package dev.welvotra.indirectaggro;

import dev.welvotra.indirectaggro.logic.HurtKind;

import lombok.experimental.UtilityClass;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

/**
 * Maps vanilla's {@link DamageSource}es onto the few causes the config can blame.
 */
@UtilityClass
public class McDamageCauses {

    /** Returns which hazard the given damage came from, or {@link HurtKind#OTHER}. */
    public HurtKind getHurtKind(DamageSource source) {
        // The first match wins, in this order. A source matching none of these maps to OTHER.
        if (source.is(DamageTypes.LAVA)) return HurtKind.LAVA;
        if (source.is(DamageTypes.IN_FIRE)) return HurtKind.IN_FIRE;
        if (source.is(DamageTypes.ON_FIRE)) return HurtKind.ON_FIRE;
        if (source.is(DamageTypes.CACTUS)) return HurtKind.CACTUS;
        if (source.is(DamageTypes.FALL)) return HurtKind.FALL;
        return HurtKind.OTHER;
    }

}
