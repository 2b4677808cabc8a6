package com.taobao.movie.android.common.util;

/**
 * Checks shared by the pages that pop something over the home screen.
 */
public class CommonUtil {

    /** True while the main or a secondary dialog is on screen, so no other pop-up may show. */
    public static boolean isBlocked() {
        return MainDialogUtil.isMainDialogShowing() || MainDialogUtil.isSecondaryDialogShowing();
    }
}
