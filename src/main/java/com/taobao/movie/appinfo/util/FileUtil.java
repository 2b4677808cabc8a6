/*
 * Creates, when needed, a directory named after the app's package at the root of external storage,
 * with subPath inside it. The subPath directory's path is returned only if storage is mounted and
 * both levels exist as directories after creation; otherwise the result is null.
 */
package com.taobao.movie.appinfo.util;

import android.os.Environment;

import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    public static String getAppDirectory(String subPath) {

        String directoryPath = null;

        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {

            File directory = null;
            String baseDirectoryPath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + MovieAppInfo
                    .getInstance().getApplication().getPackageName();
            directory = new File(baseDirectoryPath);

            if (!directory.exists()) {

                // A failed create of the base directory returns null, since directoryPath is still
                // unset.
                if (!directory.mkdir()) {
                    return directoryPath;
                }
            }

            // If something with the base name exists but isn't a directory, the method skips ahead
            // and returns null.
            if (directory.isDirectory()) {
                directoryPath = baseDirectoryPath + File.separatorChar + subPath;
                directory = new File(directoryPath);

                if (!directory.exists()) {

                    // mkdir creates one level only, so a subPath needing several new levels fails
                    // here and yields null.
                    if (!directory.mkdir()) {
                        return null;
                    }
                }

                if (!directory.isDirectory()) {
                    directoryPath = null;
                }
            }
        }

        return directoryPath;
    }
}
