package com.taobao.movie.android.common.util;

/**
 * Whether the member level dialog is on screen. It is the secondary-dialog flag of MainDialogUtil, so the other
 * pop-ups over the home page wait while it shows.
 */
public class MemberDialogTracker {

    public static boolean isShowing() {
        return MainDialogUtil.isSecondaryDialogShowing();
    }

    public static void markShowing() {
        MainDialogUtil.setSecondaryDialogShowing();
    }

    public static void clearShowing() {
        MainDialogUtil.resetSecondaryDialog();
    }
}
