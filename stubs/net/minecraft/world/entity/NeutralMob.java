package net.minecraft.world.entity;

import java.util.UUID;

/** Stand-in for Minecraft's NeutralMob. */
public interface NeutralMob {
    /**
     * Lacks the game's default anger-handling methods.
     */
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int ticks);
    UUID getPersistentAngerTarget();
    void setPersistentAngerTarget(UUID target);
}
