package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: which item is held, the count left out. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
}
