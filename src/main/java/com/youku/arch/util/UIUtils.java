/*
 * Static helpers for the cache tasks and for view code: the cache directory path, a once-measured
 * screen height, size-based trimming of the cache directory, and replacing one compound drawable
 * of a TextView. The write task UIUtils$1 calls trimCacheDir after each write, and the delete task
 * UIUtils$2 holds cacheWriteLock and posts its Callback result through mainHandler.
 */
package com.youku.arch.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.youku.middlewareservice.provider.info.AppInfo;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

public final class UIUtils {
    public static String cacheDir;
    static {
        // Set once at class load from external storage; if that lookup throws, cacheDir stays
        // null.
        try {
            cacheDir = Environment.getExternalStorageDirectory().getPath() + "/youku/cacheData/";
        } catch (Exception e) {

        }
    }

    static Pattern dotPattern = Pattern.compile("\\.");
    public static int firstSentinel = -1;
    public static int secondSentinel = -1;
    /**
     * -1 means not measured yet; getScreenHeight fills it on the first call.
     */
    public static int screenHeight = -1;

    private static int[] locationBuffer = new int[2];
    private static Rect tempRectA = new Rect();
    private static Rect tempRectB = new Rect();
    private static Rect tempRectC = new Rect();

    public static long lastTrimTime = 0;
    public static long lastSyncTime = 0;

    /**
     * Bound to the main looper, so Callback methods posted by the cache tasks run on the UI
     * thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private static final ReentrantReadWriteLock.ReadLock cacheReadLock = cacheLock.readLock();
    final static ReentrantReadWriteLock.WriteLock cacheWriteLock = cacheLock.writeLock();

    /**
     * Byte total of the cache directory, rebuilt from the files on disk by trimCacheDir.
     */
    private static int cacheSize = 0;

    public interface Callback {
        void onSuccess();
        void onFail();
    }

    /**
     * get screen height
     * @param context context
     * @return screen height
     */
    public static int getScreenHeight(Context context) {
        // Measured only on the first call; later calls return the stored heightPixels and ignore
        // context.
        if (screenHeight == -1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            screenHeight = outMetrics.heightPixels;
        }
        return screenHeight;
    }


    /**
     * Orders files by ascending lastModified, so the oldest file sorts first.
     */
    static class LastModifiedComparator implements Comparator {
        public int compareByLastModified(File a, File b) {
            if (a.lastModified() > b.lastModified()) {
                return 1;
            } else if (a.lastModified() == b.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByLastModified((File)o1, (File)o2);
        }
    }

    /**
     * Recounts the bytes in cacheDir and, at 10 MiB or more, deletes the oldest 40 percent plus
     * one of its files and starts over. Example: 10 files totalling 12 MiB lose their 5 oldest,
     * then the count repeats on what is left.
     */
    public static void trimCacheDir(File cacheDir, File addFile) {
        if(cacheDir == null) return ;
        File[] files = cacheDir.listFiles();
        // A zero total forces a full recount. The total is reset first, so every call recounts
        // the files on disk.
        cacheSize = 0;
        if (cacheSize == 0) {
            // listFiles gives null when the path is not a directory or cannot be read; then
            // nothing is trimmed.
            if(files == null) return ;
            for(File file : files) {
                cacheSize += file.length();
            }
        } else if (addFile != null) {
            cacheSize += addFile.length();
            if (AppInfo.isDebuggable()) OneArchLogger.debug("OneArch.UIUtils", "cacheData after add file " + cacheSize);
        }
        if(cacheSize >= 10 * 1024 * 1024) { // size limit
            // detect delete count
            int numFilesToDelete = 0;
            if(files != null) {
                // The cast truncates: 3 files give 2.2, so 2 are deleted; 1 file gives 1.
                numFilesToDelete = (int) (files.length * 0.4 + 1);
            }

            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

            // oldest files first
            try {
                // If sorting throws, the error is only logged and the loop deletes the first
                // entries in listFiles order.
                Arrays.sort(files, new LastModifiedComparator());
            } catch (Exception e) {
                if (AppInfo.isDebuggable()) OneArchLogger.error("OneArch.UIUtils", "NetworkUtils", e);
            }

            for(int i = 0; i < numFilesToDelete; i++) {
                files[i].delete();
            }

            // make cacheSize 0 to recount
            cacheSize = 0;
            // The recursive call recounts the remaining files and trims again while the total is
            // still at or above the limit.
            trimCacheDir(cacheDir, null);
        }
    }
    /**
     * 设置TextView的CompoundDrawable的图片,可以指定位置
     * @param textView 目标TextView
     * @param drawable CompoundDrawable
     * @param which 指定的位置,0左 1上 2右 3下
     */
    public static void setCompoundDrawableAt(TextView textView, Drawable drawable,
                                             int which) {
        if (null == textView) {
            return;
        }

        // Each case reads the current four drawables and passes three back unchanged, so only the
        // chosen side is replaced; setCompoundDrawables keeps the drawable's existing bounds, so
        // those must be set beforehand.
        switch (which) {
        case 0:
            textView.setCompoundDrawables(drawable,
                    textView.getCompoundDrawables()[1], textView.getCompoundDrawables()[2],
                    textView.getCompoundDrawables()[3]);
            break;
        case 1:
            textView.setCompoundDrawables(textView.getCompoundDrawables()[0],
                    drawable,textView.getCompoundDrawables()[2],
                    textView.getCompoundDrawables()[3]);
            break;
        case 2:
            textView.setCompoundDrawables(textView.getCompoundDrawables()[0],
                    textView.getCompoundDrawables()[1], drawable,
                    textView.getCompoundDrawables()[3]);
            break;
        case 3:
            textView.setCompoundDrawables(textView.getCompoundDrawables()[0],
                    textView.getCompoundDrawables()[1],
                    textView.getCompoundDrawables()[2], drawable);
            break;
        // Any other value of which leaves the view unchanged.
        default:
            break;
        }
    }

}
