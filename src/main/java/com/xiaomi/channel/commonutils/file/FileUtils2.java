/*
 * Reports on external storage: whether it is mounted, removed or low on space, and how many bytes
 * are free.
 */
package com.xiaomi.channel.commonutils.file;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class FileUtils2 {
    public static boolean isExternalStorageRemoved() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED);
    }

    public static boolean isExternalStorageUnmounted() {
        // Any state other than mounted counts as unmounted, so read-only media also returns true.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? false : true;
    }

    public static boolean isStorageLow() {
        // True at or below 102400 bytes, and also true when storage is unmounted, because
        // getAvailableSpace then returns 0.
        return getAvailableSpace() <= 102400;
    }

    public static boolean isExternalStorageUsable() {
        return (isExternalStorageUnmounted() || isStorageLow() || isExternalStorageRemoved()) ? false : true;
    }

    public static long getAvailableSpace() {
        long availableBytes = 0;
        if (!isExternalStorageUnmounted()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (!(externalStorageDirectory == null || TextUtils.isEmpty(externalStorageDirectory.getPath()))) {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                // Casting before multiplying keeps the product in long, and four blocks are held
                // back. For example, 4096-byte blocks with 100 available give 4096 * 96 = 393216.
                availableBytes = ((long) statFs.getBlockSize()) * (((long) statFs.getAvailableBlocks()) - 4);
            }
        }
        return availableBytes;
    }
}
