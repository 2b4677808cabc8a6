package com.alipay.mobile.common.logging.util;

import java.io.File;
import java.util.Locale;

/**
 * File helpers of the log cleaner.
 */
public class FileUtil {

    /** Number of entries directly in the folder; 0 when it is missing or unreadable. */
    public static int getFileCount(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? 0 : files.length;
    }

    /** Total size in bytes of the files under the folder, counted recursively; 0 when missing. */
    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /**
     * The file's time as a fixed-width string (its last-modified millis, zero-padded), so that
     * comparing two such strings orders the files oldest first.
     */
    public static String getFileCreateTimeStr(File file) {
        return String.format(Locale.US, "%020d", file == null ? 0L : file.lastModified());
    }
}
