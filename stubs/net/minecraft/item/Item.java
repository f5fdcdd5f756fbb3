package net.minecraft.item;

/** Stand-in for Minecraft's Item: an item type known by its registry id, such as "pixelmon:boulder_badge". */
public class Item {
    private final String registryName;

    public Item(String registryName) {
        this.registryName = registryName;
    }

    public String getRegistryName() {
        return registryName;
    }
}
