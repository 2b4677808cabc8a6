package com.alibaba.ariver.resource.api.models;

import android.os.Bundle;

/**
 * Which release of a mini app is run: the online one, a developer's debug build or a trial
 * build. The start parameter "nbsn" names it (case ignored); ONLINE when absent or unknown.
 */
public enum AppInfoScene {
    ONLINE, DEBUG, TRIAL;

    public static AppInfoScene extractScene(Bundle startParams) {
        String name = null;
        try {
            name = startParams == null ? null : startParams.getString("nbsn");
        } catch (Throwable ignored) {
            // a broken bundle counts as no scene
        }
        if (name != null) {
            for (AppInfoScene scene : values()) {
                if (scene.name().equalsIgnoreCase(name)) {
                    return scene;
                }
            }
        }
        return ONLINE;
    }

    /** True when the app is a developer's build (debug or trial), not the online one. */
    public static boolean isDevSource(Bundle startParams) {
        return extractScene(startParams) != ONLINE;
    }
}
