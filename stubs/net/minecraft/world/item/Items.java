package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Items. */
public final class Items {
    /**
     * Each is a plain Item, unlike the game's bucket and fire item subclasses.
     */
    public static final Item AIR = registerItem("air");
    public static final Item CACTUS = registerItem("cactus");
    public static final Item FIRE_CHARGE = registerItem("fire_charge");
    public static final Item FLINT_AND_STEEL = registerItem("flint_and_steel");
    public static final Item LAVA_BUCKET = registerItem("lava_bucket");

    private static Item registerItem(String id) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item());
    }
}
