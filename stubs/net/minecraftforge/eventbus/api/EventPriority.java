package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's EventPriority: listeners run in this order, HIGHEST first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
