/*
 * Converts between dp, sp and px and reads screen size, bar heights, orientation and the
 * Application, all through static calls. Most lookups go through getApplication(), and
 * getDisplayMetrics() supplies the metrics for the TypedValue-based conversions, while dip2px and
 * px2dip read the system Resources density instead. Every method except sneakyThrow first calls
 * InstrumentAPI.support with its own string key; when that returns true, the method returns the
 * cast result of $surgeonFlag.surgeon$dispatch in place of its own body. Most failures are caught,
 * printed and replaced by a fallback value rather than thrown.
 */
package com.galvemex.android.h5container.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.taobao.windvane.config.GlobalConfig;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DisplayUtil {
    /**
     * Shared by every method here: each one passes it with a distinct key to
     * InstrumentAPI.support, and the dispatched result must match that method's return type or the
     * cast fails.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "DisplayUtil";

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dipValue dip或dp值
     * @return px值
     */
    public static int dip2px(float dipValue) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{dipValue});
        }
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8, and 2 dp gives 5.5 + 0.5 = 6.0, which
        // becomes 6.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue px值
     * @return dip或dp值
     */
    public static int px2dip(float pxValue) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{pxValue});
        }
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Rounds the same way as dip2px: 10 px at density 3 gives 3.33 + 0.5 = 3.83, which becomes
        // 3.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取像素密度
     */
    public static float getDensity() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (float) $surgeonFlag.surgeon$dispatch("3", new Object[0]);
        }
        DisplayMetrics displayMetrics = getDisplayMetrics();
        if (displayMetrics != null) {
            return displayMetrics.density;
        }
        // Used only when getDisplayMetrics() returned null after an exception.
        return 2;
    }

    @Nullable
    public static DisplayMetrics getDisplayMetrics() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (DisplayMetrics) $surgeonFlag.surgeon$dispatch("4", new Object[0]);
        }
        try {
            // Any exception on this path, including one from getApplication(), turns into a null
            // result, so callers must handle null.
            return DisplayUtil.getApplication().getResources().getDisplayMetrics();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取屏幕高度比例
     *
     * @return 高度与宽度的整数比例
     */
    public static float getScreenRatio() throws Throwable {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (float) $surgeonFlag.surgeon$dispatch("5", new Object[0]);
        }
        try {
            // Both sizes are ints, so the division truncates before widening to float. For
            // example, 2400 / 1080 gives 2.0. A width of 0 raises ArithmeticException, which is
            // caught and gives 0.
            return getDisplayHeightInPx() / getDisplayWidthInPx();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * dp 转 px
     *
     * @param dpValue
     * @return 转换后值得大小
     */
    public static float dp2px(float dpValue) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (float) $surgeonFlag.surgeon$dispatch("6", new Object[]{dpValue});
        }
        try {
            // If getDisplayMetrics() returned null, applyDimension fails when it reads the
            // metrics; the catch then returns the dp value unchanged.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return dpValue;
        }
    }

    /**
     * 像素 转 dp
     */
    public static float px2dp(int pxValue) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (float) $surgeonFlag.surgeon$dispatch("7", new Object[]{pxValue});
        }
        try {
            DisplayMetrics displayMetrics = getDisplayMetrics();
            // Null metrics or a zero density skip the division and fall through to return the
            // pixel value as is.
            if (displayMetrics != null && displayMetrics.density != 0) {
                return pxValue / displayMetrics.density;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return pxValue;
        }
        return pxValue;
    }

    /**
     * sp 转 px
     *
     * @param spValue
     * @return px
     */
    public static float sp2px(float spValue) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (float) $surgeonFlag.surgeon$dispatch("8", new Object[]{spValue});
        }
        try {
            // The SP unit scales by the user's font-size setting as well as the density, so the
            // result can differ from dp2px for the same number.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return spValue;
        }
    }

    /**
     * sp 转 px
     *
     * @param spValue
     * @return px
     */
    public static int sp2pxInt(float spValue) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (int) $surgeonFlag.surgeon$dispatch("10", new Object[]{spValue});
        }
        try {
            // The int cast truncates rather than rounds, so 14 sp at a scaled density of 2.75
            // gives 38.5 and becomes 38.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return (int) spValue;
        }
    }

    /**
     * dp 转 px
     *
     * @param dpValue
     * @return px
     */
    public static int dp2pxInt(float dpValue) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (int) $surgeonFlag.surgeon$dispatch("9", new Object[]{dpValue});
        }
        try {
            // Truncates, unlike dip2px, which rounds. For example, 1 dp at density 2.75 gives 2
            // here but 3 from dip2px. This method also reads the application metrics, not the
            // system Resources.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            return (int) dpValue;
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getDisplayWidthInPx() {
        // The outer catch rethrows any Throwable through sneakyThrow, so this method can skip a
        // throws clause, unlike getDisplayHeightInPx.
        try {
            if (InstrumentAPI.support($surgeonFlag, "11")) {
                return (int) $surgeonFlag.surgeon$dispatch("11", new Object[0]);
            }
            try {
                Display display = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getRealSize(display, point);
                // Returns the x of the filled point as the width. Any Exception along the way, for
                // example a failed service lookup, gives 0.
                return com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.getx(point);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getDisplayHeightInPx() throws Throwable {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (int) $surgeonFlag.surgeon$dispatch("12", new Object[0]);
        }
        try {
            Display display = ((WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getRealSize(display, point);
            // Reads the y of the same kind of filled point as the height, and returns 0 on any
            // Exception.
            return com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(point);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (int) $surgeonFlag.surgeon$dispatch("13", new Object[0]);
        }
        int statusBarHeight = 0;
        Application application = DisplayUtil.getApplication();
        try {
            // 获取status_bar_height资源的ID
            int resourceId = application.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, and the height then stays 0.
            if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值
                statusBarHeight = application.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 99 is returned only when the lookup throws; a missing resource still gives 0.
            statusBarHeight = 99;
        }
        return statusBarHeight;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (int) $surgeonFlag.surgeon$dispatch("14", new Object[0]);
        }
        int navigationBarHeight = 0;
        Application application = DisplayUtil.getApplication();
        // There is no try here, so unlike getStatusBarHeight, any exception reaches the caller.
        int resourceId = application.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = application.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * 获取actionbar高度
     *
     * @param context context
     */
    public static int getActionBarHeight(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (int) $surgeonFlag.surgeon$dispatch("15", new Object[]{context});
        }
        if (context == null) {
            // A null context falls back to the application, whose theme may resolve actionBarSize
            // differently from an activity theme.
            context = DisplayUtil.getApplication();
        }
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // The resolved attribute data is a packed dimension that complexToDimensionPixelSize
        // converts to whole pixels with the given context's metrics.
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
    }

    /**
     * 判断屏幕是否是横屏
     */
    public static boolean isLandScreen() {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("16", new Object[0]);
        }
        Configuration configuration = DisplayUtil.getApplication().getResources().getConfiguration();
        int ori = configuration.orientation; //获取屏幕方向
        // Only ORIENTATION_LANDSCAPE counts; portrait and undefined both give false.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        return false;
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (Application) $surgeonFlag.surgeon$dispatch("17", new Object[0]);
        }
        // Every lookup in this class except dip2px and px2dip depends on this value through
        // GlobalConfig.C.
        return GlobalConfig.C;
    }

    // 不声明受检异常地重新抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original Throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(th) so that the
        // compiler sees the branch end.
        throw (T) thrown;
    }

}
