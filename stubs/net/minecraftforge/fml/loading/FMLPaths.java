package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Stand-in for Forge's FMLPaths: the config folder under the game directory that the loader sets. */
public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    public static void loadAbsolutePaths(Path rootPath) {
        // Forge also creates the folders here; this stub only stores the root.
        gameDir = rootPath;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
