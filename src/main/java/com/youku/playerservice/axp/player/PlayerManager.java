package com.youku.playerservice.axp.player;

/**
 * Stand-in for the player engine's player chooser (the engine is not part of this build). It
 * reports whether the system player is in use in place of the engine's own; with no engine
 * present that is always the case.
 */
public final class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public boolean useSystemPlayer() {
        return true;
    }
}
