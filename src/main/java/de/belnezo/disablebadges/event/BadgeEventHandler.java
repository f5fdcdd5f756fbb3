package de.belnezo.disablebadges.event;

import com.pixelmonmod.pixelmon.api.events.BeatTrainerEvent;

import de.belnezo.disablebadges.blocker.BadgeBlocker;
import de.belnezo.disablebadges.config.ConfigHandler;
import de.belnezo.disablebadges.debug.DebugManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles events related to badge control
 */
public class BadgeEventHandler {

    private static final Logger LOGGER = LogManager.getLogger();
    private final BadgeBlocker badgeBlocker;

    /**
     * Creates a new badge event handler
     * 
     * @param configHandler The configuration handler
     */
    public BadgeEventHandler(ConfigHandler configHandler) {
        this.badgeBlocker = new BadgeBlocker(configHandler);
    }

    /**
     * Handles the BeatTrainerEvent when a player beats a trainer
     * 
     * @param event The beat trainer event
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBeatTrainer(BeatTrainerEvent event) {
        // Builds the trainer-name string only when debug logging is on, so normal play skips that
        // work.
        if (DebugManager.isDebugEnabled()) {
            LOGGER.info("BeatTrainerEvent triggered! Trainer: " + event.trainer.func_200200_C_().getString());
        }

        // Runs at HIGHEST priority so the winnings are changed before lower-priority handlers see
        // the event.
        if (badgeBlocker.shouldBlockBadge(event)) {
            if (DebugManager.isDebugEnabled()) {
                LOGGER.info("Trainer not allowed - removing badges from winnings!");
            }

            ItemStack[] winnings = event.trainer.getWinnings();
            // A null or empty winnings array is left as it is and updateDrops is never called.
            if (winnings != null && winnings.length > 0) {
                // Create a new list of winnings without badges
                List<ItemStack> filteredWinnings = new ArrayList<>();

                for (ItemStack stack : winnings) {
                    // Null and empty stacks are dropped from the result along with badges, so the
                    // new array can be shorter than the old one even when no badge was present.
                    if (stack != null && !stack.func_190926_b()) {
                        String itemId = stack.func_77973_b().getRegistryName().toString();
                        // Matches any registry name containing "badge" in its namespace or path,
                        // so every item named that way is removed, not only one mod's badges.
                        if (itemId.contains("badge")) {
                            if (DebugManager.isDebugEnabled()) {
                                LOGGER.info("Blocking badge item: " + itemId);
                            }
                            // Skip this item to block the badge
                            continue;
                        }
                        filteredWinnings.add(stack);
                    }
                }

                // Convert back to the expected format
                // Apply filtered winnings
                ItemStack[] newWinnings = new ItemStack[filteredWinnings.size()];
                for (int i = 0; i < filteredWinnings.size(); i++) {
                    newWinnings[i] = filteredWinnings.get(i);
                }

                // Replaces the whole drop list with the filtered copy; order of the kept stacks is
                // preserved.
                event.trainer.updateDrops(newWinnings);
            }
        }
    }

    /**
     * Gets the badge blocker instance
     * 
     * @return The badge blocker
     */
    public BadgeBlocker getBadgeBlocker() {
        return badgeBlocker;
    }
}
