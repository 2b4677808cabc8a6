package com.taobao.movie.android.common.memberdialog;

import com.taobao.movie.android.utils.MovieCacheSet;

/**
 * Whether the member dialog has been shown on this device before, so that its first showing is
 * tracked apart from the later level upgrades.
 */
public class MemberDialogPrefs {

    private static final String KEY_SHOWN = "member_dialog_shown";

    public static boolean hasShown() {
        return MovieCacheSet.getInstance().getBoolean(KEY_SHOWN, false);
    }

    public static void markShown() {
        MovieCacheSet.getInstance().putBoolean(KEY_SHOWN, true);
    }
}
