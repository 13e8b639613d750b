package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Wolf. */
public class Wolf extends Mob implements NeutralMob, OwnableEntity {
    private UUID ownerUUID;
    private UUID persistentAngerTarget;
    /**
     * Nothing here counts this down, while in Minecraft the wolf's tick lowers it until the anger
     * ends.
     */
    private int remainingPersistentAngerTime;

    public Wolf(Level level) { super(EntityType.WOLF, level); }

    public UUID getOwnerUUID() { return ownerUUID; }
    public void setOwnerUUID(UUID owner) { ownerUUID = owner; }
    public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    public void setRemainingPersistentAngerTime(int ticks) { remainingPersistentAngerTime = ticks; }
    public UUID getPersistentAngerTarget() { return persistentAngerTarget; }
    public void setPersistentAngerTarget(UUID target) { persistentAngerTarget = target; }
}
