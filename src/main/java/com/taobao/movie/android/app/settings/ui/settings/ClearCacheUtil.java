/*
 * Clears the app's cached data on a background thread and reports the cache size as readable text.
 * clearCache runs its steps in a fixed order: internal cache directory, external cache directory,
 * a stored counter, the feed cache, then image defaults. It then posts the callback to the main
 * looper so the caller can update its UI. getCacheSize adds the recursive sizes of the external
 * and internal cache directories from calculateFileSize and passes the byte count to formatSize,
 * which picks the largest unit whose value stays below 1024.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedInfoCacheHelper;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.math.BigDecimal;

import unnamed.MoImageGlobals;

public class ClearCacheUtil {

    public interface onClearEnd {
        void onEnd();
    }

    /**
     * The callback always runs on the main thread, even when a step fails, because the post comes
     * after the catch; a null end just skips it. clearFeedInfoCache has no try of its own, so an
     * exception from it skips the image reset that follows.
     */
    public static void clearCache(final onClearEnd end) {
        new Thread() {
            public void run() {
                try {
                    clearInternalCache();
                    clearExternalCache();
                    clearFastCommentCancelCount();
                    clearFeedInfoCache();
                    MoImageGlobals.INSTANCE.initDefaults();
                } catch (Exception e) {
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (end != null) {
                            end.onEnd();
                        }
                    }
                });
            }
        }.start();
    }

    static void clearInternalCache() {
        try {
            Context mContext = MovieAppInfo.getInstance().getApplication();
            deleteDirectory(mContext.getCacheDir());
        } catch (Exception e) {

        }
    }

    /**
     * Stores 0 under "fast_comment_cancel_count" rather than removing the key.
     */
    static void clearFastCommentCancelCount() {
        try {
            MovieCacheSet.getDefault().putInt("fast_comment_cancel_count", 0);
        } catch (Exception e) {

        }
    }

    static void clearExternalCache() {
        // The external cache is only touched while storage is mounted; a null getExternalCacheDir
        // result is treated by deleteDirectory as nothing to delete.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                Context mContext = MovieAppInfo.getInstance().getApplication();
                deleteDirectory(mContext.getExternalCacheDir());
            } catch (Exception e) {
            }
        }
    }

    static void clearFeedInfoCache() {
        FeedInfoCacheHelper.getInstance().clearFeedCache(true);
    }

    /**
     * Deletes the contents of directory depth first, so each subdirectory is emptied before its
     * own delete call; the directory itself is kept. Returns true for a null, missing,
     * non-directory or unlistable argument, and otherwise only when every child deletion
     * succeeded. A failed delete does not stop the loop; it only clears the flag.
     */
    private static boolean deleteDirectory(File directory) throws Exception {
        if ((directory == null) || !directory.exists() || !directory.isDirectory() || directory.listFiles() == null) {
            return true;
        }
        boolean flag = true;
        File fileName;
        File[] listFile = directory.listFiles();
        for (int i = 0; i < listFile.length; i++) {
            fileName = listFile[i];
            if (fileName.isDirectory()) {
                if (deleteDirectory(fileName) && flag) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
            if (fileName.delete() && flag) {
                flag = true;
            } else {
                flag = false;
            }
        }
        return flag;
    }

    public static String getCacheSize() {
        try {
            return formatSize(calculateFileSize(MovieAppInfo.getInstance().getApplication().getExternalCacheDir()) +
                    calculateFileSize(MovieAppInfo.getInstance().getApplication().getCacheDir()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sums file lengths recursively. Any throwable, such as a null file or a null listing, makes
     * this call return -1, and a parent call adds that value into its own total.
     */
    private static long calculateFileSize(File file) {
        long length = -1;
        try {
            length = 0;
            if (file.isFile()) {
                length = file.length();
            } else {
                File[] childs = file.listFiles();
                for (int i = 0; i < childs.length; i++) {
                    length += childs[i].isDirectory() ? calculateFileSize(childs[i]) : childs[i].length();
                }
            }
        } catch (Throwable e) {
            length = -1;
        }
        return length;
    }

    /**
     * Divides by 1024 step by step and returns the first unit whose value is below 1024, with one
     * decimal place rounded half up. Example: 1,572,864 bytes gives 1536 KB, which is not below
     * 1024, then 1.5, so the result is "1.5MB". Anything under 1024 bytes, including -1, reads
     * "0KB".
     */
    public static String formatSize(double v) {
        double v1 = v / 1024;
        if (v1 < 1)
            return "0KB";
        double v2 = v1 / 1024;
        if (v2 < 1) {
            BigDecimal bd = BigDecimal.valueOf(v1);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "KB";
        }
        double v3 = v2 / 1024;
        if (v3 < 1) {
            BigDecimal bd = BigDecimal.valueOf(v2);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "MB";
        }
        double v4 = v3 / 1024;
        if (v4 < 1) {
            BigDecimal bd = BigDecimal.valueOf(v3);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return bd.toPlainString() + "GB";
        }
        BigDecimal bd = BigDecimal.valueOf(v4);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.toPlainString() + "TB";
    }
}
