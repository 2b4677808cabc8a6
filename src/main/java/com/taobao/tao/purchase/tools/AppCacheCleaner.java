/*
 * Deletes the app's cache directory, its contents first and then the directory itself, ignoring
 * any exception.
 */
package com.taobao.tao.purchase.tools;

import android.content.Context;

import java.io.File;

public class AppCacheCleaner {

    public static void clearCache(Context context) {
        try {
            File imageCache = context.getCacheDir();
            if (imageCache != null && imageCache.isDirectory()) {
                deleteRecursive(imageCache);
            }
        } catch (Exception ex) {
        }
    }

    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean result = true;
        // Children go first since only an empty directory can be deleted; the first child that
        // fails stops the walk with false.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list())
                if(!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;

        result &= fileOrDirectory != null && fileOrDirectory.delete();
        return result;
    }

}
