package com.taobao.taolive.sdk.utils;

import android.content.Context;

import java.io.File;

/** Stand-in for the live SDK's storage helper: a folder under the app's cache (made when asked). */
public class FileUtils {
    public static String getStorePath(Context context, String subPath, boolean external) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), subPath);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
