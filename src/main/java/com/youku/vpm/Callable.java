package com.youku.vpm;

/**
 * Stand-in: answers the player's property lookups (cookie, login state, ...) by key.
 */
public interface Callable {
    Object call(String key);
}
