/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.module.plugin;

import java.util.Map;

/** Sees each hit whose event id it listens for (all, when it names none). */
public abstract class UTPlugin {
    public int[] getAttentionEventIds() {
        return null;
    }

    public Map<String, String> onEventDispatch(String page, int eventId, String arg1, String arg2, String arg3,
                                               Map<String, String> args) {
        return null;
    }
}
