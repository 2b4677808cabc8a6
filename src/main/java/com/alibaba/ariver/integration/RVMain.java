package com.alibaba.ariver.integration;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Starts mini apps. The mini-app runtime is not part of this build, so no app fragment can be
 * made: createFragment answers its callback with null, and the caller shows nothing.
 */
public final class RVMain {

    /** Told the fragment of the mini app, or null when none could be made. */
    public interface Callback {

        void onFragmentCreate(Fragment fragment);
    }

    private RVMain() {
    }

    /** No mini-app runtime here: nothing is started. */
    public static void startApp(Context context, com.alibaba.ariver.integration.ipc.server.RVAppRecord record) {
    }

    public static void createFragment(Context context, String appId, Bundle startParams, Bundle sceneParams,
                                      Callback callback) {
        if (callback != null) {
            callback.onFragmentCreate(null);
        }
    }
}
