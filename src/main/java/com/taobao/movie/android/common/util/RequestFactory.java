package com.taobao.movie.android.common.util;

/**
 * Marks a tip dialog as on screen while it shows, with the secondary-dialog flag of MainDialogUtil,
 * so the other pop-ups over the home page wait.
 */
public class RequestFactory {

    public static void onDialogShow() {
        MainDialogUtil.setSecondaryDialogShowing();
    }

    public static void onDialogDismiss() {
        MainDialogUtil.resetSecondaryDialog();
    }
}
