/*
 * Static helpers that report device display facts: whether the navigation bar is showing, the app
 * window size, the navigation and status bar heights in pixels, and brand checks.
 * isNavigationBarShow chooses a method by brand. For two brands it reads a Settings.Global flag.
 * Otherwise it compares the display's visible and real heights, and for one brand it uses
 * getNavigationBarHeight as a threshold. Each brand check lower-cases the build brand and looks
 * for a substring. No state is shared apart from the log tag.
 */
package com.alimm.xadsdk.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * 判断虚拟键盘是否有显示
     * @param context 上下文对象
     */
    public static boolean isNavigationBarShow(@NonNull Context context) throws Throwable {
        // The branch order matters: a brand string containing more than one of the checked
        // substrings takes the first matching branch.
        if (isXiaomiDevice()) {
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // A missing flag defaults to 0, which counts as shown; any failure while reading
                // it is caught and reported as not shown.
                return Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", 0) == 0;
            } catch (Throwable e) {
                return false;
            }
        }else if (isHuaweiDevice()) {
            ContentResolver contentResolver = context.getContentResolver();
            // Unlike the branch above, this read is not wrapped, so a failure reaches the caller
            // through the declared Throwable.
            return Settings.Global.getInt(contentResolver, "navigationbar_is_min", 0) == 0;
        } else {
            android.view.Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            // getSize gives the usable area without system decorations and getRealSize gives the
            // full display, so a height gap between them is read as space taken by the navigation
            // bar.
            Display.getSize(display, size);
            Display.getRealSize(display, realSize);
            if (LogUtils.DEBUG) {
                LogUtils.d(TAG, "isNavigationBarShow: sY = "
                        + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(size)
                        + ", rY = "
                        + com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(realSize));
            }
            // Example: real height 2400, visible 2274 and bar height 126 give 126 >= 126, so the
            // bar counts as shown; a gap of 60 would count as hidden.
            if (isSamsungDevice()) {
                //对于三星手机，实际高度与可视高度之差小于虚拟键盘高度时，认为虚拟键盘处于隐藏状态
                return (Math.abs(com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(realSize)
                        - com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(size))
                        >= getNavigationBarHeight(context));
            }
            // Any height difference counts as shown, and equal heights mean hidden.
            return com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(realSize)
                    != com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(size);
        }
    }

    /**
     * 获取应用窗口可显示的宽高
     * @param context 上下文对象
     */
    public static Point getAppWindowSize(@NonNull Context context) throws Throwable {
        Point appWindowSize = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            // A failure is logged and swallowed, leaving the point at (0, 0), so callers should
            // treat a zero size as unknown.
            Display.getSize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay(), appWindowSize);
        } catch (Exception e) {
            LogUtils.d(TAG, "getAppWindowSize size failed.", e);
        }
        if (LogUtils.DEBUG) {
            LogUtils.d(TAG, "getAppWindowSize: appWindowSize = " + appWindowSize);
        }
        return appWindowSize;
    }

    /**
     * 获取虚拟键盘的高度
     * @param context 上下文对象
     * @return 虚拟键盘高度
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimen is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException instead of returning 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取系统状态栏的高度
     * @param context 上下文对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(@NonNull Context context) {
        Resources resources = context.getResources();
        // Uses the same lookup as getNavigationBarHeight, so a missing resource behaves the same
        // way.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 是否是小米手机
     * @return true小米手机
     */
    public static boolean isXiaomiDevice() throws Throwable {
        // Lower-casing makes the match case-insensitive, and contains also accepts any brand that
        // merely includes the word.
        String deviceBrand = Build.getBRAND().toLowerCase();
        if (!TextUtils.isEmpty(deviceBrand)) {
            if (deviceBrand.contains("xiaomi")) {
                return  true;
            }
        }
        return false;
    }

    /**
     * 是否是华为手机
     * @return true是
     */
    public static boolean isHuaweiDevice() throws Throwable {
        String deviceBrand = Build.getBRAND().toLowerCase();
        if (!TextUtils.isEmpty(deviceBrand)) {
            if (deviceBrand.contains("huawei")) {
                return  true;
            }
        }
        return false;
    }

    /**
     * 是否是三星手机
     * @return true是
     */
    public static boolean isSamsungDevice() throws Throwable {
        String deviceBrand = Build.getBRAND().toLowerCase();
        if (!TextUtils.isEmpty(deviceBrand)) {
            if (deviceBrand.contains("samsung")) {
                return  true;
            }
        }
        return false;
    }
}
