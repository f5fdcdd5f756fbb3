/*
 * Decides from a BeatTrainerEvent whether its badge should be blocked by looking up the trainer's
 * name in the ConfigHandler allow list; a missing trainer or an unlisted name means block.
 */
package de.belnezo.disablebadges.blocker;

import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;

import de.belnezo.disablebadges.config.ConfigHandler;

public class BadgeBlocker {

    private final ConfigHandler configHandler;

    public BadgeBlocker(ConfigHandler configHandler) {
        this.configHandler = configHandler;
    }

    public boolean shouldBlockBadge(BeatTrainerEvent event) {
        if (event.trainer == null) {
            return true; // no NPC trainer known: block the badge
        }
        return !isTrainerAllowed(event.trainer);
    }

    private boolean isTrainerAllowed(NPCTrainer npcTrainer) {
        // The lookup compares whole strings and is case-sensitive.
        String trainerName = npcTrainer.func_200200_C_().getString();
        return configHandler.isTrainerAllowed(trainerName);
    }
}
