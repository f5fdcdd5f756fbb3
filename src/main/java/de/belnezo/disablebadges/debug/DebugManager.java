package de.belnezo.disablebadges.debug;

/**
 * Holds the debug flag. It is static, so one state is shared by every caller, and held only in
 * memory, so it is off again after a restart.
 */
public class DebugManager {

    /**
     * Starts false, so debug output stays off until a caller enables it.
     */
    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
