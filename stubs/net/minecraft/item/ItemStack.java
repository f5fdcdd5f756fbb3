package net.minecraft.item;

/** Stand-in for Minecraft's ItemStack: a count of one item. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        // Minecraft also treats an air stack as empty.
        return item == null || count <= 0;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }
}
