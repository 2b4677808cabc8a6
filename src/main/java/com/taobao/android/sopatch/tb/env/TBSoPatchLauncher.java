/*
 * Starts the shared so-patch launcher only when the NEED_SO_PATCH switch is on (it is off by
 * default) and the version is non-empty; otherwise it returns silently.
 */
package com.taobao.android.sopatch.tb.env;

import android.text.TextUtils;

import com.taobao.android.sopatch.common.Switcher;

public class TBSoPatchLauncher {

    private static final SoPatchLauncher launcher = new SoPatchLauncher();

    public static void launch(String version) {
        if (!Switcher.getBoolean("NEED_SO_PATCH", false)) {
            return;
        }
        if (TextUtils.isEmpty(version)) {
            return;
        }
        launcher.launch(version);
    }

}
