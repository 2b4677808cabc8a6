package com.alipay.mobile.common.info;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Facts about the device: here only the app's external storage folders. */
public class DeviceInfo {
    private static DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceInfo createInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * The path of the named folder in the app's external storage, made if missing; null when no
     * external storage is mounted or the folder cannot be made.
     */
    public String getExternalStoragePath(String name) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(name);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath() + "/";
    }
}
