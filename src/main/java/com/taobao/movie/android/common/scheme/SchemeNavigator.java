package com.taobao.movie.android.common.scheme;

import android.content.Context;

/**
 * Opens the member centre when a page has no URL of its own for it.
 */
public class SchemeNavigator {

    public static void openDefault(Context context) {
        PageRouter.openMemberCenterPage(context);
    }
}
