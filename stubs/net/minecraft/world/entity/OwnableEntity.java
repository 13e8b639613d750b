package net.minecraft.world.entity;

import java.util.UUID;

/** Stand-in for Minecraft's OwnableEntity. */
public interface OwnableEntity {
    UUID getOwnerUUID();
}
