package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Pixelmon's BeatTrainerEvent, posted when a player beats an NPC trainer. */
public class BeatTrainerEvent extends Event {
    public final NPCTrainer trainer;

    public BeatTrainerEvent(NPCTrainer trainer) {
        this.trainer = trainer;
    }
}
