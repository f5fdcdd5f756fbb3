/*
 * Keeps the list of trainer names allowed to give badges, loaded from disablebadges.yml in the
 * given folder. Construction creates the folder, then loads the file or, if it is absent, writes a
 * default file naming three trainers. The YAML needs a top-level GiveBadges list; reload rereads
 * the same file, and isTrainerAllowed checks names against the in-memory list.
 */
package de.belnezo.disablebadges.config;

import info.pixelmon.repack.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigHandler {
    private final File configFile;
    /**
     * Replaced by a new list on every load or default reset rather than changed in place;
     * getAllowedTrainers hands out copies.
     */
    private List<String> allowedTrainers;

    public ConfigHandler(File configDir) {
        if (!configDir.exists()) {
            configDir.mkdirs();
        }

        this.configFile = new File(configDir, "disablebadges.yml");
        this.allowedTrainers = new ArrayList<>();

        loadConfig();
    }

    private void loadConfig() {
        // A missing file, including one deleted before a reload, resets the list to the defaults
        // and writes them back out.
        if (!configFile.exists()) {
            createDefaultConfig();
            return;
        }

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(configFile);
            Yaml yaml = new Yaml();
            Map<String, Object> data = yaml.load(inputStream);

            // If the file is empty, lacks GiveBadges, or GiveBadges is not a list, the previous
            // list stays in effect; on the first load that list is empty, so every trainer is
            // blocked.
            if (data != null && data.containsKey("GiveBadges")) {
                Object badges = data.get("GiveBadges");
                if (badges instanceof List) {
                    this.allowedTrainers = new ArrayList<>((List<String>) badges);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure also restores the defaults and rewrites the file with them.
            createDefaultConfig();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void createDefaultConfig() {
        this.allowedTrainers = new ArrayList<>();
        this.allowedTrainers.add("Brock");
        this.allowedTrainers.add("Misty");
        this.allowedTrainers.add("Lt. Surge");

        // The defaults are in effect in memory whether this save succeeds or fails; a write
        // failure is only printed.
        saveConfig();
    }

    private void saveConfig() {
        FileWriter writer = null;
        try {
            if (!configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
            }

            writer = new FileWriter(configFile);
            writer.write("# Disable Badges Configuration\n");
            writer.write("# List all NPC trainer names that are allowed to give badges\n");
            writer.write("# All other trainers will be blocked from giving badges\n");
            writer.write("\n");
            writer.write("GiveBadges:\n");
            for (String trainer : allowedTrainers) {
                // Each name is wrapped in double quotes, so Lt. Surge is written as - "Lt. Surge"
                // and reads back as the same string.
                writer.write("  - \"" + trainer + "\"\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isTrainerAllowed(String trainerName) {
        // A null name is never allowed, so BadgeBlocker blocks that trainer.
        if (trainerName == null) {
            return false;
        }
        return allowedTrainers.contains(trainerName);
    }

    public List<String> getAllowedTrainers() {
        return new ArrayList<>(allowedTrainers);
    }

    public void reload() {
        loadConfig();
    }
}
