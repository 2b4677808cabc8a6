package com.alipay.mobile.common.logging.util;

import android.content.Context;

import java.io.File;

/** Stand-in for the client logging library's storage helper: the app's external files folder. */
public class ExternalStorageUtil {
    public static File getESRootDir(Context context) {
        return context.getExternalFilesDir(null);
    }
}
