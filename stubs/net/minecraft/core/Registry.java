package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Registry. */
public final class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.keys.put(value, id);
        return value;
    }

    /**
     * Null when unregistered; Minecraft's item registry returns air's key.
     */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
