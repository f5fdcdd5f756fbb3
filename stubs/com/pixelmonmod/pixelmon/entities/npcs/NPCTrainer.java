package com.pixelmonmod.pixelmon.entities.npcs;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/** Stand-in for Pixelmon's NPCTrainer: a named trainer and the items it gives whoever beats it. */
public class NPCTrainer {
    private final String name;
    private ItemStack[] winnings;

    public NPCTrainer(String name, ItemStack... winnings) {
        this.name = name;
        this.winnings = winnings;
    }

    /** getName */
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    public ItemStack[] getWinnings() {
        return winnings;
    }

    public void updateDrops(ItemStack[] drops) {
        this.winnings = drops;
    }
}
