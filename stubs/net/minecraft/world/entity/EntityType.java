package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;

/** Stand-in for Minecraft's EntityType: the tags a datapack put it in. */
public final class EntityType<T extends Entity> {
    public static final EntityType<?> COW = new EntityType<>();
    public static final EntityType<?> PLAYER = new EntityType<>();
    public static final EntityType<?> WOLF = new EntityType<>();
    public static final EntityType<?> ZOMBIE = new EntityType<>();

    private final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public boolean is(TagKey<EntityType<?>> tag) { return tags.contains(tag); }

    /** Puts this type in a tag, the host's part that a datapack's tag file plays in the game. */
    public void bindTag(TagKey<EntityType<?>> tag) { tags.add(tag); }
}
