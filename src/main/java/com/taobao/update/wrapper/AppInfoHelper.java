package com.taobao.update.wrapper;

import android.content.Context;

/** App facts that the update SDK keeps. */
public class AppInfoHelper {

    /** The ttid written into the package by the update channel; null when there is none. */
    public static String a(Context context) {
        return null;
    }
}
