package net.minecraft.world.entity;

/** Stand-in for Minecraft's EntityType. */
public final class EntityType<T extends Entity> {
    public static final EntityType<?> PLAYER = new EntityType<>();
}
