/*
 * Static helpers for screen metrics, unit conversion, view visibility, status and navigation bar
 * styling, bitmap blurring, animated-image pause and resume, number and time formatting, and a
 * size-capped directory of cached text files. Most methods work only from the Context, View or
 * Activity they are given. Shared state lives in static fields: cached screen sizes, the click
 * timestamp behind the throttle methods, scratch rectangles and an int pair reused by the
 * visibility-percent query, and the running byte total of the cache directory. The cache path is
 * built once in the static initializer. Saves and deletes go to a background IO task runner, and
 * controlUrlCacheFilesSize trims the directory by deleting its oldest files. The two view-capture
 * methods feed the view's drawing cache into a RenderScript blur that first downsamples the
 * bitmap.
 */
package com.youku.arch.v2.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.nav.Nav;
import com.taobao.phenix.animate.AnimatedImageDrawable;
import com.taobao.tao.log.TLog;
import com.taobao.uikit.extend.feature.features.ImageLoadFeature;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TImageView;
import com.youku.arch.util.ArchLog;
import com.youku.arch.util.IoUtils;
import com.youku.arch.util.NumberUtils;
import com.youku.arch.util.StringBuilderPool;
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

/**
 * All members are static. Several public static fields are written by the methods below and hold
 * cached values between calls.
 */
public final class UIUtils {
    private static final String TAG = "OneArch.UIUtils";
    public static int titlebarHeight;
    public static int toolbarHeight;
    public static String URLCacheDataPath;
    public static final int ARGS_SKIN = 0;
    public static final int ARGS_APPLE = 1;
    static Pattern pattern = Pattern.compile("\\.");
    /**
     * These stay at -1 until the matching getter runs. getScreenRealHeight and getScreenRealWidth
     * overwrite their field on every call, while screenHeight is filled only once.
     */
    public static int screenRealHeight = -1;
    public static int screenRealWidth = -1;
    public static int screenHeight = -1;
    /**
     * Scratch objects reused by getViewVisiablePercent on every call. edge is also its return
     * value, so a caller holding the array sees it overwritten by the next call.
     */
    private static int[] edge = new int[2];
    private static Rect scrollBounds = new Rect();
    private static Rect globeRect = new Rect();
    private static Rect localRect = new Rect();
    /**
     * This timestamp is shared by isFastClick, isRepeatLoad and both checkClickEvent overloads, so
     * a call to any one of them moves the window for all the others.
     */
    public static long lastClickTime = 0;
    public static long currentClickTime = 0;
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
    private static final ReentrantReadWriteLock.ReadLock readLock = rwl.readLock();
    static final ReentrantReadWriteLock.WriteLock writeLock = rwl.writeLock();

    static {
        // Builds the cache directory path once, under external storage. If that lookup throws, the
        // exception is swallowed and URLCacheDataPath stays null.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Environment.getExternalStorageDirectory().getPath());
            stringBuilder.append("/youku/cacheData/");
            URLCacheDataPath = stringBuilder.toString();
        } catch (Exception e) {
        }
    }

    /**
     * Orders files oldest first by last-modified time, so the cache trimmer can delete from the
     * front of the sorted array.
     */
    static class FileLastModifSort implements Comparator<File> {
        FileLastModifSort() {
        }

        //按照文件的最后修改时间进行排序
        @Override
        public int compare(File file, File file2) {
            if (file.lastModified() > file2.lastModified()) {
                return 1;
            }
            //表示相同，顺序不变
            if (file.lastModified() == file2.lastModified()) {
                return 0;
            }
            return -1;
        }
    }

    /**
     * Null-tolerant equality: two nulls are equal and a single null is unequal. Otherwise the
     * first object's equals decides.
     */
    public static boolean objectEquals(Object obj, Object obj2) {
        //两个object不为空，则进行比较
        if (obj != null && obj2 != null) {
            return obj.equals(obj2);
        }
        //任意一个为空
        return obj == obj2;
    }


    //比较两个Bundle，从key开始比较
    public static boolean bundleEquals(Bundle bundle, Bundle bundle2) {
        // Two null bundles count as equal, and a single null bundle does not.
        if (bundle == null || bundle2 == null) {
            return bundle == bundle2;
        } else {
            // Key sets are compared first, so a bundle with an extra key fails even when every
            // shared key matches.
            if (!bundle.keySet().equals(bundle2.keySet())) {
                return false;
            }
            Iterator it = bundle.keySet().iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Values go through objectEquals, so array values and nested bundles compare by
                // reference, since neither overrides equals.
                if (!objectEquals(bundle.get(str), bundle2.get(str))) {
                    return false;
                }
            }
            return true;
        }
    }

    //比较两个class是否相等
    public static boolean classEquals(Class<?> class1, Class<?> class2) {
        if (class1 == null || class2 == null) {
            return class1 == class2;
        } else {
            // Compares fully qualified names, so two classes with the same name from different
            // class loaders count as equal.
            return class1.getName().equals(class2.getName());
        }
    }


    /**
     * Refreshes both cached real dimensions. The return values are dropped because each getter
     * stores its result in a static field.
     */
    public static void resetRealWidthHeight(Context context) {
        getScreenRealWidth(context);
        getScreenRealHeight(context);
    }

    //获得屏幕高度
    public static int getScreenRealHeight(Context context) {
        //首先需要拿到window，从而拿到display
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //通过display来获取相应的指标，SDK_INT是系统的SDK版本，例如17，表示4.2
        if (VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        screenRealHeight = displayMetrics.heightPixels;
        return screenRealHeight;
    }

    public static int getScreenHeight(Context context) {
        // Computed on the first call only. Later calls ignore the context and return the cached
        // value, even if the display has rotated since.
        if (screenHeight == -1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * Same lookup as getScreenRealHeight, applied to the width. It recomputes and overwrites
     * screenRealWidth on every call.
     */
    public static int getScreenRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        screenRealWidth = displayMetrics.widthPixels;
        return screenRealWidth;
    }

    /**
     * 获取在屏幕上可以一排显示的，个数的上限
     *
     * @param context
     * @return
     */

    public static int getMaxTagCount(Context context, boolean bool) {
        // The flag subtracts one slot in each width bucket. Example: a width of 720 px with bool
        // true falls in the 481 to 799 bucket and returns 2 - 1 = 1. A width of 480 or less with
        // bool true returns 0.
        int i = bool ? 1 : 0;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        if (widthPixels <= 480) {
            return 1 - i;
        }
        // Widths from 800 to 1024 return 3 - i. Widths above 1024 fall through to the final return
        // of 3, which ignores the flag.
        if (widthPixels <= 480 || widthPixels >= 800) {
            if (800 <= widthPixels && widthPixels <= 1024) {
                return 3 - i;
            }
        } else {
            return 2 - i;
        }
        return 3;
    }

    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts digits optionally followed by one dot and more digits. "12" and "3.5" pass,
        // while "3.", ".5" and "-1" fail.
        return str.matches("[\\d]+([.][\\d]+)?");
    }

    //绘制评分的颜色
    public static void renderRating(TextView textView, double d) {
        // Thresholds are inclusive. A rating of 8.0 or more picks the first color, 6.0 up to below
        // 8.0 the second, and anything lower, including NaN, the third.
        if (d >= 8.0d) {
            textView.setTextColor(Color.parseColor("#ffe7340c"));
        } else if (d >= 6.0d) {
            textView.setTextColor(Color.parseColor("#fffe7900"));
        } else {
            textView.setTextColor(Color.parseColor("#fffeb500"));
        }
    }

    public static void resetTitleSecondTextColor(TextView textView) {
        textView.setTextColor(Color.parseColor("#ff999999"));
    }

    public static int getTextWidth(String str, float f) {
        int i = 0;
        // Null yields a width of 0. An empty string is measured as the single character "0", so it
        // still gets the width of one digit.
        if (str == null) {
            return i;
        }
        // A fresh Paint is created per call and only its text size is set, with f taken in pixels,
        // so the default typeface is measured.
        Paint paint = new Paint();
        paint.setTextSize(f);
        if (TextUtils.isEmpty(str)) {
            str = '0' + "";
        }
        // Adding 0.5 before the cast rounds to the nearest pixel, so 37.6 becomes 38.
        return (int) (paint.measureText(str) + 0.5f);
    }

    public static void launchLivePlayActivity(Context context, String liveId, String liveUrl, String liveImg) {
        if (AppInfoProviderProxy.isDebuggable()) {
            ArchLog.warn(TAG, "launchLivePlayActivity().liveid:" + liveId + ",liveurl:" + liveUrl + ",liveimg:" + liveImg);
        }
        // Only liveId reaches the navigation URI. liveUrl and liveImg appear only in the debug log
        // above.
        Nav.from(context).toUri("youku://playlive?id="+liveId);
    }

    public static boolean isFastClick() {
        // True when the previous throttled call happened within 500 ms. isRepeatLoad runs the same
        // check with 2000 ms.
        return !checkClickEvent(500);
    }

    public static boolean isRepeatLoad() {
        return !checkClickEvent(2000);
    }

    public static boolean checkClickEvent() {
        return checkClickEvent(1000);
    }

    /**
     * 时间间隔为x毫秒。如超过x毫秒则返回true，不超过x毫秒则返回false
     *
     * @param timeInterval
     * @return
     */
    public static boolean checkClickEvent(long timeInterval) {
        // Both branches store the current time, so rapid calls keep extending the window. With 500
        // ms, calls at t, t+400 and t+800 return true, false, false, because each gap is only 400
        // ms. The very first call returns true because lastClickTime starts at 0.
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > timeInterval) {
            lastClickTime = currentClickTime;
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public static String readUrlCacheFromLocal(String str) throws Exception {
        if (AppInfoProviderProxy.isDebuggable()) {
            ArchLog.debug(TAG, "#readUrlCacheFromLocal():" + str);
        }
        InputStreamReader inputStreamReader;
        BufferedReader readAllDataFilesSize;
        // The name is appended to the cache directory path as given. A missing file yields an
        // empty string, while open and read failures propagate to the caller.
        File file = new File(URLCacheDataPath + str);
        if (!file.exists()) {
            return "";
        }
        // Decodes as UTF-8 whatever the platform default charset is.
        inputStreamReader = new InputStreamReader(new FileInputStream(file), "utf-8");
        readAllDataFilesSize = new BufferedReader(inputStreamReader);
        try {
            // The builder comes from a shared pool. It goes back after toString has copied its
            // contents and is not touched after release.
            StringBuilder acquire = StringBuilderPool.acquire();
            while (true) {
                // Reads one char at a time through the buffered reader, so most iterations are
                // served from its buffer rather than the file.
                int localRead = readAllDataFilesSize.read();
                if (localRead == -1) {
                    break;
                }
                acquire.append((char) localRead);
            }
            readAllDataFilesSize.close();
            str = acquire.toString();
            StringBuilderPool.release(acquire);
            return str;
        } finally {
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(readAllDataFilesSize);
        }
    }

    /**
     * Writing runs as a background IO task, so this returns before the file is written. A read
     * issued right after may still see the old content or none.
     */
    public static void saveUrlCacheToLocal(String str, String str2) {
        com.youku.middlewareservice.provider.task.TaskProviderProxy.getInstance().runTask("default_group", "UIUtils-saveUrlCacheToLocal",
            TaskType.IO, Priority.NORMAL, new UrlCacheSaveTask(str, str2));
    }

    /**
     * Deletion also runs as a background IO task. The callback is handed to that task, so the
     * caller learns the outcome only through it, after this method has returned.
     */
    public static void deleteUrlCacheToLocal(String str, Callback callback) {
        com.youku.middlewareservice.provider.task.TaskProviderProxy.getInstance().runTask("default_group", "UIUtils-deleteUrlCacheToLocal",
            TaskType.IO, Priority.NORMAL, new UrlCacheDeleteTask(str, callback));
    }

    /**
     * Running byte total of the cache directory. A value of 0 means not yet counted, so the next
     * call to controlUrlCacheFilesSize sums every file in the directory.
     */
    private static int CACHEDATA_SIZE = 0;

    /**
     * Keeps the cache directory below 10485760 bytes. file is the directory; file2 is a file just
     * written. Its length is added only when a total already exists; otherwise the full directory
     * scan stands in for it.
     */
    public static void controlUrlCacheFilesSize(File file, File file2) {
        if (file != null) {
            int i;
            File[] listFiles = file.listFiles();
            if (CACHEDATA_SIZE != 0) {
                if (file2 != null) {
                    CACHEDATA_SIZE = (int) (((long) CACHEDATA_SIZE) + file2.length());
                    if (AppInfoProviderProxy.isDebuggable()) {
                        ArchLog.debug(TAG, "cacheData after add file " + CACHEDATA_SIZE + "");
                    }
                }
            } else if (listFiles == null) {
                return;
            } else {
                for (File cacheFile : listFiles) {
                    CACHEDATA_SIZE = (int) (((long) CACHEDATA_SIZE) + cacheFile.length());
                }
            }
            if (CACHEDATA_SIZE >= 10485760) {
                if (listFiles != null) {
                    // Deletes 40% of the files plus one, truncated. With 20 files, (int)(20 × 0.4
                    // + 1) = 9 of the oldest are removed.
                    i = (int) ((((double) listFiles.length) * 0.4d) + 1.0d);
                } else {
                    i = 0;
                }
                // Sets the system property that requests the legacy merge sort. The sort that
                // follows compares lastModified values, which are read from disk on each
                // comparison.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                try {
                    // A sort failure is only logged. The deletion below then runs over the array
                    // in whatever order it was left.
                    Arrays.sort(listFiles, new FileLastModifSort());
                } catch (Exception e) {
                    if (AppInfoProviderProxy.isDebuggable()) {
                        ArchLog.warn(TAG, "NetworkUtils", e);
                    }
                }
                for(int i2 = 0; i2 < i; ++i2) {
                    listFiles[i2].delete();
                }
                // Resetting to 0 forces the recursive call to rescan the directory. The recursion
                // repeats the trimming while the fresh total is still at or above the limit, and
                // each round issues at least one delete for a non-empty listing.
                CACHEDATA_SIZE = 0;
                controlUrlCacheFilesSize(file, null);
            }
        }
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context
     * @return
     */
    public static double getScreenSizeOfDevice(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);

        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y) / dm.densityDpi;
        if (AppInfoProviderProxy.isDebuggable()) {
            ArchLog.warn(TAG, "The screenInches " + screenInches);
        }
        return screenInches;
    }

    /**
     * Returns the visible vertical range of the view as percentages of its height. edge[0] is
     * where the visible part starts and edge[1] is where it ends. Both stay 0 when the view is
     * null, not VISIBLE, or has no visible part.
     */
    public static int[] getViewVisiablePercent(RecyclerView recyclerView, View view) {
        edge[0] = 0;
        edge[1] = 0;
        if (recyclerView != null && view != null && view.getVisibility() == View.VISIBLE) {
            recyclerView.getHitRect(scrollBounds);
            view.getGlobalVisibleRect(globeRect);

            // getLocalVisibleRect gives the visible part in the view's own coordinates, so top and
            // bottom show how much is clipped at each end.
            if (view.getLocalVisibleRect(localRect)) {
                if (AppInfoProviderProxy.isDebuggable()) {
                    ArchLog.debug(TAG, "View.getHeight() " + view.getHeight() + " topG " + UIUtils.globeRect.top
                            + " bottomG " + UIUtils.globeRect.bottom + " topL " + UIUtils.localRect.top + " bottomL "
                            + UIUtils.localRect.bottom);
                }

                // A visible height equal to the full height means nothing is clipped at either
                // end.
                if (UIUtils.localRect.bottom - UIUtils.localRect.top == view.getHeight()) {
                    edge[0] = 0;
                    edge[1] = 100;
                } else {
                    // Example: a height of 200 with local top 50 and bottom 200 gives edge[0] = 50
                    // × 100 / 200 = 25 and edge[1] = 100, so the top quarter is off screen.
                    // Integer division truncates the percentages.
                    if (UIUtils.localRect.top > 0) {
                        edge[0] = UIUtils.localRect.top * 100 / view.getHeight();
                    } else {
                        edge[0] = 0;
                    }

                    if (UIUtils.localRect.bottom < view.getHeight()) {
                        edge[1] = UIUtils.localRect.bottom * 100 / view.getHeight();
                    } else {
                        edge[1] = 100;
                    }
                }
            }

            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "getViewVisiablePercent " + edge[0] + " - " + edge[1]);
            }

            return edge;
        }

        return edge;
    }

    /**
     * Returns false only when the on-screen visible rectangle is at least the measured size in
     * both dimensions. Partial clipping, no visible part, or any exception counts as covered.
     */
    public static boolean isCover(View view) {
        try {
            Rect localRect = new Rect();
            boolean localVisibility = view.getGlobalVisibleRect(localRect);
            if (localVisibility && localRect.width() >= view.getMeasuredWidth()
                    && localRect.height() >= view.getMeasuredHeight()) {
                return false;
            }
        } catch (Exception e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.warn(TAG, e.getLocalizedMessage());
            }
        }
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int statusBarHeight = 0;
        try {
            // Reads the platform's status_bar_height dimension by name. If the identifier is
            // missing, getIdentifier returns 0, the size lookup throws, and the result stays 0.
            statusBarHeight = resources.getDimensionPixelSize(
                    resources.getIdentifier("status_bar_height", "dimen", "android"));
        } catch (Exception e) {

        }

        return statusBarHeight;
    }

    public static void ajustImageViewSize(ImageView view, int height, int width) {
        // A height of 0 means the view has not been laid out yet. Sizing is then deferred to a
        // global layout listener; otherwise it is applied at once.
        if (view.getHeight() > 0) {
            setImageViewSize(view, height, width);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ImageViewSizeLayoutListener(view, height, width));
        }
    }

    /**
     * A non-positive size leaves that dimension of the layout params unchanged, and the params
     * object is edited in place. FIT_XY stretches the image to the new box without keeping its
     * aspect ratio.
     */
    public static void setImageViewSize(ImageView view, int height, int width) {
        if (height > 0) {
            view.getLayoutParams().height = height;
        }
        if (width > 0) {
            view.getLayoutParams().width = width;
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public static Drawable blurBitmap2Drawable(Bitmap bitmap, Context context, float radius, int iterations, int downSample) {
        // Null input returns null rather than a drawable. Otherwise the bitmap is blurred with the
        // given radius, pass count and downsample divisor, then wrapped.
        if (bitmap == null) {
            return null;
        }
        return bitmap2Drawable(blurBitmap(bitmap, context, radius, iterations, downSample));
    }

    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    public static int px2dip(Context context, float f) {
        // Rounds to the nearest dip. 100 px at density 3 gives 33.3 + 0.5, truncated to 33.
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Anything that is not a live Activity counts as destroyed. Null and non-Activity contexts
     * return true, as do finishing activities and, from API 17, destroyed ones.
     */
    public static boolean checkActivityDestroy(Context context) {
        boolean z = true;
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            // isDestroyed exists only from API 17, so below that level a non-finishing activity is
            // treated as alive.
            if (VERSION.SDK_INT < 17 || !activity.isDestroyed()) {
                z = false;
            }
            return z;
        }
        return true;
    }

    public static int dp2px(Context context, float f) {
        if (context == null) {
            return 0;
        }
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. A null context gives 0.
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    public static int sp2px(Context context, float f) {
        int i = 0;
        //0-px,1-dp,2-sp,3-pt,4-in,5-mm
        if (context == null) {
            return i;
        }
        // Unlike dp2px, the result is truncated rather than rounded. It includes the user's font
        // scale, because the unit is sp.
        return (int) TypedValue.applyDimension(2, f, context.getResources().getDisplayMetrics());
    }

    /**
     * Halves i and treats the result as dp, with a 1.2 factor for densityDpi 600 to 719 and no
     * halving from 720 up. For i = 100, 480 dpi (density 3) gives dp2px(50) = 150, and 640 dpi
     * (density 4) gives dp2px(60) = 240. A non-positive i, a null context or a densityDpi of 0 or
     * less returns 0.
     */
    public static int getRealPxInScreen(Context context, int i) {
        if (i > 0 && context != null) {
            int i2 = context.getResources().getDisplayMetrics().densityDpi;
            if (i2 > 0 && i2 < 600) {
                return dp2px(context, ((float) i) / 2.0f);
            }
            if (i2 >= 600 && i2 < 720) {
                return dp2px(context, (((float) i) / 2.0f) * 1.2f);
            }
            if (i2 >= 720) {
                return dp2px(context, (float) i);
            }
        }
        return 0;
    }

    public static String getPageNameFromOptions(Map<String, Object> map) {
        // Returns an empty string for a null or empty map and null when the key is absent. It
        // throws ClassCastException when the value is not a String.
        if (map != null && !map.isEmpty()) {
            return (String) map.get("bundleUrl");
        }
        return "";
    }

    /**
     * Captures the view through its drawing cache on an opaque white background, since -1 is that
     * color as an ARGB int. The capture is blurred with radius 25, 3 passes and a divisor of 2.
     * When no cache can be built, the view is drawn into a new bitmap without blurring.
     */
    public static Bitmap getBlurBitmapFromView(View view) {
        Bitmap bitmap = null;
        if (view == null) {
            return null;
        }
        try {
            view.setDrawingCacheBackgroundColor(-1);
            view.setDrawingCacheQuality(1048576);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                bitmap = blurBitmap(drawingCache, view.getContext(), 25.0f, 3, 2);
                if (AppInfoProviderProxy.isDebuggable()) {
                    ArchLog.debug(TAG, "blurBitmap==null-->" + (bitmap == null));
                }
            } else {
                // Fallback for a null drawing cache. createBitmap throws for a zero width or
                // height, and the catch below then leaves the result null.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            view.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "getBlurBitmapFromView exception, " + e.getMessage());
            }
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "getBlurBitmapFromView OutOfMemoryError, " + e2.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Same capture as getBlurBitmapFromView, but the cache background is the caller's ARGB color
     * i. In the fallback branch drawingCache is null, so the unblurred drawing is returned.
     */
    public static Bitmap getBlurBitmapFromViewColor(View view, int i) {
        Bitmap bitmap = null;
        if (view == null) {
            return null;
        }
        try {
            view.setDrawingCacheBackgroundColor(i);
            view.setDrawingCacheQuality(1048576);
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache != null) {
                bitmap = blurBitmap(drawingCache, view.getContext(), 25.0f, 3, 2);
                if (AppInfoProviderProxy.isDebuggable()) {
                    ArchLog.debug(TAG, "blurBitmap==null-->" + (bitmap == null));
                }
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                if (drawingCache != null) {
                    bitmap = blurBitmap(drawingCache, view.getContext(), 25.0f, 5, 2);
                }
            }
            view.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "getBlurBitmapFromView exception, " + e.getMessage());
            }
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "getBlurBitmapFromView OutOfMemoryError, " + e2.getMessage());
            }
        }
        return bitmap;
    }

    /**
     * Downscales by divider, then blurs on RenderScript numberpasses times. Below API 17 the input
     * bitmap itself is returned, unscaled and unblurred.
     */
    private static Bitmap blurBitmap(Bitmap bitmap, Context context, float radius, int numberpasses, int divider) {
        if (VERSION.SDK_INT < 17) {
            return bitmap;
        }
        int width = bitmap.getWidth() / divider;
        int height = bitmap.getHeight() / divider;
        Matrix matrix = new Matrix();
        // Scaling by 1/divider turns a 1080 × 1920 capture with divider 2 into 540 × 960. Each
        // blur pass then touches a quarter of the pixels, and the radius covers twice the original
        // distance.
        matrix.setScale(1.0f / ((float) divider), 1.0f / ((float) divider));
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        RenderScript create = RenderScript.create(context);
        Allocation createFromBitmap = Allocation.createFromBitmap(create, scaled, Allocation.MipmapControl.MIPMAP_NONE, 1);
        Allocation tmp = Allocation.createTyped(create, createFromBitmap.getType());
        Element u8_4 = Element.U8_4(create);
        ScriptIntrinsicBlur instrinsic = ScriptIntrinsicBlur.create(create, u8_4);
        instrinsic.setRadius(radius);
        // Ping-pong between two allocations: each pass reads createFromBitmap and writes tmp, then
        // the references swap. After the loop, createFromBitmap holds the latest output.
        for (int i = 0; i < numberpasses; i++) {
            instrinsic.setInput(createFromBitmap);
            instrinsic.forEach(tmp);
            Allocation tmp2 = tmp;
            tmp = createFromBitmap;
            createFromBitmap = tmp2;
        }
        // Copies the result back into the downscaled bitmap, which is the return value. A
        // numberpasses of 0 returns the downscaled image unblurred.
        createFromBitmap.copyTo(scaled);
        if (VERSION.SDK_INT >= 23) {
            RenderScript.releaseAllContexts();
        } else {
            create.destroy();
        }
        tmp.destroy();
        tmp.getElement().destroy();
        u8_4.destroy();
        instrinsic.destroy();
        createFromBitmap.destroy();
        return scaled;
    }

    /**
     * Scales by scaleFator first, so 0.25 turns 400 × 200 into 100 × 50, then applies one blur
     * pass of the given radius. A factor that rounds either side to 0 makes createScaledBitmap
     * throw. Below API 17 the input is returned untouched.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float scaleFator, float radius) {
        if (VERSION.SDK_INT < 17) {
            return bitmap;
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * scaleFator), Math.round(((float) bitmap.getHeight()) * scaleFator), false);
        // The output starts as a copy of the scaled input, so its size and config match the input
        // allocation.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpOut.destroy();
        tmpOut.getElement().destroy();
        tmpIn.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return outputBitmap;
    }

    public static void setViewMargin(View view, int i, int i2, int i3, int i4) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Writes only when a margin changed, so unchanged calls do not request a layout. The cast
        // throws if the view's params are not margin params. Arguments are left, top, right and
        // bottom, in pixels.
        if (marginLayoutParams.leftMargin != i || marginLayoutParams.topMargin != i2 || marginLayoutParams.rightMargin != i3 || marginLayoutParams.bottomMargin != i4) {
            marginLayoutParams.setMargins(i, i2, i3, i4);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static String getSPMABWithoutDot(String str) {
        // Removes a single trailing dot: "a.b." becomes "a.b", and "a.b.." becomes "a.b.". Null is
        // returned as null.
        if (str != null && str.endsWith(".")) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Sends a custom analytics event with id 19999 under the namespace, passing str through
     * unchanged, with the error code and message in the map. It then writes an error log line with
     * both values.
     */
    public static void sendException(String namespace, String str, String errorCode, String errorMsg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eventType", "renderexception");
        hashMap.put("errorCode", errorCode);
        hashMap.put("msg", errorMsg);
        com.youku.middlewareservice.provider.analytics.AnalyticsProviderProxy.sendCustomEvent(namespace, 19999, str, "", "", hashMap);
        TLog.loge("AlarmUtil", "AlarmUtil alarm  bizType:arch_weexview_exception errorCode:1114 errorMsg:" + errorMsg + " errorCode:" + errorCode);
    }

    /**
     * Success counterpart of sendException: the same event id and arguments, with only the event
     * type in the map and no log line.
     */
    public static void sendSuccess(String namespace, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eventType", "rendersuccess");
        com.youku.middlewareservice.provider.analytics.AnalyticsProviderProxy.sendCustomEvent(namespace, 19999, str, "", "", hashMap);
    }

    //恢复view及其子view中可见动图的播放

    public static void resume(View view) {
        if (view == null) {
            return;
        }
        // Containers recurse into every child. Each child is wrapped so that a
        // NullPointerException from one subtree is logged and the remaining children are still
        // visited.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                try {
                    resume(viewGroup.getChildAt(i));
                } catch (NullPointerException e) {
                    if (AppInfoProviderProxy.isDebuggable()) {
                        ArchLog.warn(TAG, e.getLocalizedMessage());
                    }
                }
            }
        } else {
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.warn("imageLog", "UIUtils-->resume=" + (view.getVisibility() == 0));
            }
            // Only VISIBLE leaves are restarted, so hidden animated images stay paused. pause has
            // no such check and also stops hidden ones.
            if ((view instanceof TImageView) && view.getVisibility() == 0) {
                // The static flag is switched on only around the getDrawable calls and then
                // restored to its earlier value, so a caller that had already set it keeps its
                // setting.
                boolean temporaryDrawableGetting = TUrlImageView.sTemporaryDrawableGetting;
                TUrlImageView.sTemporaryDrawableGetting = true;
                TImageView tImageView = (TImageView) view;
                if (!(tImageView.getDrawable() == null || !(tImageView.getDrawable() instanceof AnimatedImageDrawable))) {
                    ((AnimatedImageDrawable) tImageView.getDrawable()).start();
                }
                TUrlImageView.sTemporaryDrawableGetting = temporaryDrawableGetting;
            }
        }
    }

    public static ImageLoadFeature getImageLoadFeature(TImageView tImageView) {
        return (ImageLoadFeature) tImageView.findFeature(ImageLoadFeature.class);
    }

    /**
     * Mirrors resume without the visibility check or the per-child exception handling, so every
     * animated drawable in the subtree is paused.
     */
    public static void pause(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            int i;
            ViewGroup viewGroup = (ViewGroup) view;

            int childCount = viewGroup.getChildCount();
            for (i = 0; i < childCount; i++) {
                pause(viewGroup.getChildAt(i));
            }
        } else if (view instanceof TImageView) {
            boolean temporaryDrawableGetting = TUrlImageView.sTemporaryDrawableGetting;
            TUrlImageView.sTemporaryDrawableGetting = true;
            TImageView tImageView = (TImageView) view;
            if (!(tImageView.getDrawable() == null || !(tImageView.getDrawable() instanceof AnimatedImageDrawable))) {
                ((AnimatedImageDrawable) tImageView.getDrawable()).pause(false);
            }
            TUrlImageView.sTemporaryDrawableGetting = temporaryDrawableGetting;
        }
    }

    /**
     * Like resume, but it restarts animated drawables whatever their visibility and lets
     * exceptions from children propagate.
     */
    public static void resumeGif(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                resumeGif(viewGroup.getChildAt(i));
            }
        } else if (view instanceof TImageView) {
            boolean temporaryDrawableGetting = TUrlImageView.sTemporaryDrawableGetting;
            TUrlImageView.sTemporaryDrawableGetting = true;
            TImageView tImageView = (TImageView) view;
            if (!(tImageView.getDrawable() == null || !(tImageView.getDrawable() instanceof AnimatedImageDrawable))) {
                ((AnimatedImageDrawable) tImageView.getDrawable()).start();
            }
            TUrlImageView.sTemporaryDrawableGetting = temporaryDrawableGetting;
        }
    }

    /**
     * Behaves like pause: it recurses through the subtree with no visibility check and calls
     * pause(false) on each animated drawable.
     */
    public static void pauseGif(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup) {
            int i;
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (i = 0; i < childCount; i++) {
                pauseGif(viewGroup.getChildAt(i));
            }
        } else if (view instanceof TImageView) {
            boolean temporaryDrawableGetting = TUrlImageView.sTemporaryDrawableGetting;
            TUrlImageView.sTemporaryDrawableGetting = true;
            TImageView tImageView = (TImageView) view;
            if (!(tImageView.getDrawable() == null || !(tImageView.getDrawable() instanceof AnimatedImageDrawable))) {
                ((AnimatedImageDrawable) tImageView.getDrawable()).pause(false);
            }
            TUrlImageView.sTemporaryDrawableGetting = temporaryDrawableGetting;
        }
    }

    public static void setRemoveTagInSP(Context context, String code, String spName) {
        // Stores the current time in milliseconds under code, in the preferences file named spName
        // + "close". The file is opened in private mode (0), and apply writes to disk
        // asynchronously.
        context.getSharedPreferences(spName + "close", 0).edit().putLong(code, System.currentTimeMillis()).apply();
    }

    // 判断当前时间在不在date范围内,beginDate------endDate格式为yyyy-MM-dd HH:mm:ss
    public static boolean isInDateRange(String beginDate, String endDate) {
        // Both bounds are inclusive. A string that fails to parse becomes 0, so a bad beginDate
        // removes the lower bound and a bad endDate makes the result always false.
        long begin = Date2ms(beginDate);
        long end = Date2ms(endDate);
        return System.currentTimeMillis() >= begin && System.currentTimeMillis() <= end;
    }

    public static long Date2ms(String dateString) {
        long millionSeconds = 0;
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // A new formatter is made per call, since SimpleDateFormat keeps mutable parse state and
        // cannot be shared across threads. It uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // 毫秒
            millionSeconds = sdf.parse(dateString).getTime();
        } catch (Exception e) {
        }
        return millionSeconds;
    }

    /**
     * 格式化时间，String或int的秒 转化为 正常的时间格式  00：00：00
     *
     * @param sec
     * @return
     */
    public static String formatVideoTime(int sec) {
        int minutes = 0;
        int hours = 0;
        String secondsString;
        String minutesString;
        // Example: 3725 s gives minutes 62, seconds "005" trimmed to "05", hours 1 and minutes 62
        // % 60 = 2, so "1:02:05". 125 s gives "02:05", and 0 or a negative value gives "00:00".
        if (sec <= 0 || sec / 60 <= 0) {
            minutes = 0;
        } else {
            minutes = sec / 60;
        }
        if (sec <= 0 || sec % 60 < 0) {
            secondsString = "00";
        } else {
            secondsString = "00" + sec % 60;
        }
        // Prefixing "00" and keeping the last two characters pads the value to two digits.
        secondsString = secondsString.substring(secondsString.length() - 2);
        if (sec <= 0 || sec / 3600 <= 0) {
            hours = 0;
        } else {
            // Minutes are reduced modulo 60 only when hours are shown, since below an hour they
            // never exceed 59. Hours get no padding.
            hours = sec / 3600;
            minutes %= 60;
        }
        minutesString = "00" + minutes;
        minutesString = minutesString.substring(minutesString.length() - 2);
        if (hours > 0) {
            return hours + ":" + minutesString + ":" + secondsString;
        } else {
            return minutesString + ":" + secondsString;
        }
    }

    public static String formatVideoTime(String str) {
        // Empty input returns an empty string; otherwise the text is parsed as whole seconds.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return formatVideoTime(NumberUtils.parseInt(str));
    }

    public static String numberToChinese(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return numberToChinese(NumberUtils.parseLong(str));
    }

    public static String numberToChinese(long number) {
        // Integer division truncates. 123456 becomes 12 with the ten-thousand suffix, and
        // 250000000 becomes 2 with the hundred-million suffix. Values below 10000, including
        // negatives, are returned as plain digits.
        if (number < 10000) {
            return String.valueOf(number);
        } else if (number < 100000000) {
            number = number / 10000;
            return String.valueOf(number) + "万";
        } else {
            number = number / 100000000;
            return String.valueOf(number) + "亿";
        }
    }

    public static boolean isTransparentStatusBar() {
        boolean result = false;
        // True from API 21 on, except on devices matched by the manufacturer check below. Those
        // also need a system UI version of at least 9 once every "V" is removed: "V12" gives 12
        // and passes, while "V8" fails.
        if (VERSION.SDK_INT < 21) {
            return false;
        }
        //低于Android 5.0 就不设置透明状态栏
        if (!isXiaomiDevice()) {
            return true;
        }
        if (NumberUtils.parseInt(getXiaomiVersion().replace("V", ""), 9) >= 9) {
            result = true;
        }
        return result;
    }

    public static boolean isXiaomiDevice() {
        // An exact, case-sensitive match against Build.MANUFACTURER.
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 通过反射拿到反射类 SystemProperties，再通过反射调用 get 方法，传入 "ro.miui.ui.version.name" 拿到MIUI版本
     */
    public static String getXiaomiVersion() {
        try {
            // SystemProperties is a hidden class, so it is reached through reflection. get is
            // static, so the receiver passed to invoke is ignored. Any failure prints the stack
            // trace and yields an empty string.
            Class<?> propertyClass = Class.forName("android.os.SystemProperties");
            Method get = propertyClass.getMethod("get", String.class);
            String version = (String) get.invoke(propertyClass, "ro.miui.ui.version.name");
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int statusColor, boolean isLightStatusColor) {
        try {
            // Returns early for a null or finishing activity, and whenever isTransparentStatusBar
            // is false, so those devices keep their default status bar.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!isTransparentStatusBar()) {
                //低于Android 5.0 就不设置透明
                return;
            }
            if (VERSION.SDK_INT >= 21) {
                //Android 5.0 以上设置状态栏颜色
                activity.getWindow().setStatusBarColor(statusColor);
                // Clearing the translucent flag and requesting system bar backgrounds let the
                // window paint the color set just above.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //Android 6.0以上可设置状态栏文字颜色
                if (VERSION.SDK_INT >= 23) {
                    setLightStatusBar(activity, isLightStatusColor);
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so any failure here, errors included, is only logged, and only
            // in debuggable builds.
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.warn(TAG, "setStatusBarColor err: " + e.getMessage());
            }
        }
    }

    //设置状态栏字体，是否为浅色状态栏
    public static void setLightStatusBar(Activity activity, boolean isLightStatusColor) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            // Reads the current flags and toggles only the light-status-bar bit, so other system
            // UI flags on the decor view are kept.
            int visibility = decorView.getSystemUiVisibility();
            if (isLightStatusColor) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            decorView.setSystemUiVisibility(visibility);
        } catch (Throwable e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.warn(TAG, "setLightStatusBar err: " + e.getMessage());
            }
        }
    }

    public static void setStatusBarFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (!isTransparentStatusBar()) {
                //低于Android 5.0 就不设置透明
                return;
            }
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Unlike setLightStatusBar, this replaces the whole system UI visibility with a single
            // value, clearing any other bits. The status bar is then made transparent.
            window.getDecorView().setSystemUiVisibility(1024);

            if (VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.debug(TAG, "set status bar params " + Build.MANUFACTURER + " -- " + Build.MODEL);
            }
        } catch (Throwable e) {
            if (AppInfoProviderProxy.isDebuggable()) {
                ArchLog.warn(TAG, "setStatusBarFullScreen err : " + e.getMessage());
            }
        }
    }


    @TargetApi(21)
    public static void setViewRoundedCorner(View view, int cornerSize) {
        if (Build.VERSION.SDK_INT < 21 || view == null || cornerSize < 0) {
            return;
        }
        // A size of 0 installs the outline but disables clipping, so nothing is rounded. Negative
        // sizes return without touching the view.
        view.setClipToOutline(cornerSize > 0);
        final int radius = cornerSize;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @TargetApi(21)
            @Override
            public void getOutline(View view, Outline outline) {
                // The measured size is read each time the outline is computed, not when the
                // provider is installed.
                outline.setRoundRect(0,
                        0,
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        radius);
            }
        });
    }


    @TargetApi(21)
    public static void setViewRoundedCorner(View view, int cornerSize, float offsetY) {
        if (Build.VERSION.SDK_INT < 21 || view == null || cornerSize < 0) {
            return;
        }
        view.setClipToOutline(cornerSize > 0);
        final float offset = offsetY;
        final int radius = cornerSize;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @TargetApi(21)
            @Override
            public void getOutline(View view, Outline outline) {
                // The rounded rectangle extends offset pixels past the top and bottom: with offset
                // 20 on a 100 px view it spans -20 to 120. When offset is at least the radius, the
                // corner arcs there fall outside the view and those edges are clipped straight. A
                // negative offset moves the edges inward.
                outline.setRoundRect(0,
                        (int) -offset,
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight() + (int) offset,
                        radius);
            }
        });
    }

    /**
     * Rounding is applied first and still happens when elevation is negative; only the elevation
     * step is skipped then.
     */
    public static void setViewRoundedCornerAndElevation(View view, int cornerSize, float elevation, float offsetY) {
        //设置圆角
        setViewRoundedCorner(view, cornerSize, offsetY);
        //设置阴影
        if (view == null || elevation < 0) {
            return;
        }
        ViewCompat.setElevation(view, elevation);
    }

    public static void setViewRoundedCornerAndElevation(View view, int cornerSize, float elevation) {
        //设置圆角
        setViewRoundedCorner(view, cornerSize);
        //设置阴影
        if (view == null || elevation < 0) {
            return;
        }
        ViewCompat.setElevation(view, elevation);
    }

    /**
     * args needs at least one flag, since args[0] is read without a length check. A null context
     * falls back to the application context, and if that is also null the raw value 76 is
     * returned. With a transparent status bar, args[0] true gives 95 dp (args[1] also true) or 90
     * dp, and args[0] false gives 62 dp. Otherwise args[0] true gives 71 dp, and false returns 76
     * as is, without dp conversion.
     */
    public static int getHomeTopHeaderHeight(Context context, boolean... args) {
        if (context == null) {
            context = AppInfoProviderProxy.getAppContext();
        }
        if (context == null) {
            return 76;
        }
        if (UIUtils.isTransparentStatusBar()) {
            if (args[0]) {
                return (args.length > 1 && args[1]) ? dp2px(context, 95) : dp2px(context, 90);
            } else {
                return dp2px(context, 62);
            }
        } else {
            if (args[0]) {
                return dp2px(context, 71);
            } else {
                return 76;
            }
        }
    }

    public static void setViewGradualBackground(View view) {
        // A fixed two-stop vertical gradient from opaque white at the top to near-white at the
        // bottom. From API 16, setBackground takes the place of setBackgroundDrawable.
        int[] gradientColors = {0xffffffff, 0xfffafafa};
        GradientDrawable gradientBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        if (android.os.Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(gradientBackground);
        } else {
            view.setBackground(gradientBackground);
        }
    }

    public static void drawTags() {
    }

    public static void dimBehind(PopupWindow popupWindow, float alpha) {
        View container;
        // The popup must already be showing. The container found here is cast to
        // WindowManager.LayoutParams and passed to updateViewLayout. How many parents are climbed
        // depends on whether a background is set and on API 23, matching the wrappers around the
        // content view.
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }
        WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
        // The dim flag is added to the existing window flags.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // alpha is the dim amount, from 0 for no dimming to 1 for fully dark.
        layoutParams.dimAmount = alpha;
        if (windowManager != null){
            windowManager.updateViewLayout(container, layoutParams);
        }
    }

    public static boolean isNavigationBarShow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Compares the full display height with the app-usable height and reads any difference
            // as a visible navigation bar. A side bar in landscape narrows the width rather than
            // the height, so it reports false.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            // Before API 17 there is no real size. A missing permanent menu key and a missing
            // hardware back key together are taken to mean the bar is on screen.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static int getNavigationBarHeight(Activity activity) {
        if (!isNavigationBarShow(activity)) {
            return 0;
        }
        try {
            Resources resources = activity.getResources();
            // The dimension is looked up by name in the platform resources. A missing identifier
            // makes getDimensionPixelSize throw, which falls back to the 48 dp default.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            //找不到该值时，默认导航栏高度为48dp
            return dp2px(activity, 48);
        }
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        try {
            // A Context that is not an Activity fails the cast and returns 0, as does any other
            // exception.
            result = getNavigationBarHeight((Activity) context);
        } catch (Exception e) {

        }
        return result;
    }

    public static void makeViewGray(View view) {
        if (view == null) {
            return;
        }
        Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        ColorMatrix grayColorMatrix = new ColorMatrix();
        // Saturation 0 turns the color matrix into a grayscale filter. Used as the paint of a
        // hardware layer, it grays the view and all its children.
        grayColorMatrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(grayColorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
    }


    public static void clearViewGray(View view) {
        if (view == null) {
            return;
        }
        // Resets any layer type, not only one set by makeViewGray, and drops the layer paint.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }


    public static View getContentView(Activity activity) {
        if (activity != null) {
            // android.R.id.content is the frame holding the activity's own layout, so graying it
            // leaves the system bars untouched.
            return activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    public static void makeActivityGray(Activity activity) {
        makeViewGray(getContentView(activity));
    }


    /**
     * The drawable must already have bounds, since setCompoundDrawables uses them as given. The
     * other three positions are copied from the current drawables, and positions outside 0 to 3 do
     * nothing.
     */
    public static void seTextViewDrawable(TextView view, Drawable drawable, int drawablePosition) {
        if (view == null) {
            return;
        }
        // 0-左 1-上 2-右 3-下
        switch (drawablePosition) {
            case 0:
                view.setCompoundDrawables(drawable, view.getCompoundDrawables()[1], view.getCompoundDrawables()[2], view.getCompoundDrawables()[3]);
                break;
            case 1:
                view.setCompoundDrawables(view.getCompoundDrawables()[0], drawable, view.getCompoundDrawables()[2], view.getCompoundDrawables()[3]);
                break;
            case 2:
                view.setCompoundDrawables(view.getCompoundDrawables()[0], view.getCompoundDrawables()[1], drawable, view.getCompoundDrawables()[3]);
                break;
            case 3:
                view.setCompoundDrawables(view.getCompoundDrawables()[0], view.getCompoundDrawables()[1], view.getCompoundDrawables()[2], drawable);
                break;
        }
    }

    /**
     * Gives the drawable at LEFT or RIGHT square bounds of size × size. That drawable is kept and
     * the other three compound drawables are cleared. Other gravity values leave the view
     * unchanged, and null views are skipped.
     */
    public static void setTextViewDrawableSize(int size, int drawablePosition, TextView... textViews) {
        if (textViews == null || textViews.length == 0) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView == null) {
                continue;
            }
            if (textView.getCompoundDrawables() == null || textView.getCompoundDrawables().length <= 0) {
                continue;
            }
            Drawable[] drawables = textView.getCompoundDrawables();
            switch (drawablePosition) {
                case Gravity.LEFT:
                    if (drawables[0] != null) {
                        drawables[0].setBounds(0, 0, size, size);
                    }
                    textView.setCompoundDrawables(drawables[0], null, null, null);
                    break;
                case Gravity.RIGHT:
                    if (drawables[2] != null) {
                        drawables[2].setBounds(0, 0, size, size);
                    }
                    textView.setCompoundDrawables(null, null, drawables[2], null);
                    break;
            }
        }
    }

    /**
     * Result hook passed to deleteUrlCacheToLocal. The task that receives it decides which method
     * runs.
     */
    public interface Callback {
        void onFail();

        void onSuccess();
    }
}
