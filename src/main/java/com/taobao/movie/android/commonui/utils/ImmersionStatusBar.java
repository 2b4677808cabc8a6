/*
 * Static helpers that let content draw under the status bar and pick light or dark status bar
 * icons. immerse and setImmersive clear translucency, make the bar transparent with
 * layout-fullscreen flags, then call setStatusBarDarkMode; the other window helpers set
 * fullscreen, cutout and navigation flags. setStatusBarDarkMode caches the last dark value per
 * activity in two static fields and skips repeats, then uses MIUI reflection, a Flyme helper, the
 * standard light-status-bar flag, or a fallback bar color. Most methods first hand the call to
 * surgeon$dispatch when $surgeonFlag is set and InstrumentAPI.support accepts its key; the aliases
 * at the end just forward.
 */
package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.android.utils.DisplayCutoutSupport;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.OSUtils;

import java.lang.reflect.Method;

public class ImmersionStatusBar {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Last dark value applied for curActivityName; null means none yet, so the next call always
     * applies.
     */
    private static Boolean isStatusBarDark;
    /**
     * Tracks the activity by its toString, so the cache is tied to one activity instance.
     */
    private static String curActivityName;

    public static void immerse(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{activity});
            return;
        }
        // A finishing activity is left alone, so no window flags change on a closing screen.
        if (!activity.isFinishing()) {
            setTransparentStatusBar(activity.getWindow());
            setStatusBarDarkMode(activity, true);
        }
    }

    public static boolean hasNotch(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Boolean) surgeon.surgeon$dispatch("17", new Object[]{activity})).booleanValue();
        }
        try {
            if (DisplayCutoutSupport.hasNotch(activity)) {
                // A cutout counts only when the secure setting display_notch_status is 0 or
                // absent; any other value reports no notch.
                if (Settings.Secure.getInt(activity.getContentResolver(), "display_notch_status", 0) == 0) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Window window, int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{window, Integer.valueOf(color)});
        } else {
            window.setStatusBarColor(color);
        }
    }

    public static void setStatusBarHeight(Activity activity, View topView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{activity, topView});
            return;
        }
        // A null topView makes this a no-op.
        if (topView != null) {
            ViewGroup.LayoutParams sbLayoutParams = topView.getLayoutParams();
            Resources resources = activity.getResources();
            int statusBarHeight;
            ISurgeon heightSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(heightSurgeon, "13")) {
                // The height may come from dispatch keys 13 or 14 before the system dimen lookup
                // below is used.
                statusBarHeight = (Integer) heightSurgeon.surgeon$dispatch("13", new Object[]{resources});
            } else {
                ISurgeon identifierSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(identifierSurgeon, "14")) {
                    statusBarHeight = (Integer) identifierSurgeon.surgeon$dispatch("14", new Object[]{resources, "status_bar_height"});
                } else {
                    // 从系统资源中读取状态栏高度，取不到时为0
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    statusBarHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                }
            }
            // topView must already have layout params; the height replaces what was there,
            // becoming 0 when the dimen is missing.
            sbLayoutParams.height = statusBarHeight;
            topView.setLayoutParams(sbLayoutParams);
        }
    }

    public static void applyStatusBarPadding(View topView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{topView});
        } else if (topView != null) {
            int paddingLeft = topView.getPaddingLeft();
            int paddingTop = topView.getPaddingTop();
            // Adds the inset to the existing top padding, so a second call shifts again: padding 8
            // with inset 24 gives 32, then 56.
            topView.setPadding(paddingLeft, DisplayUtil.getDeviceTopInset() + paddingTop, topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    public static void setupFullScreenWindow(Window w) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{w});
            return;
        }
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // HONOR devices get color value 1 instead of Color.TRANSPARENT; every other maker gets
        // transparent.
        if (Build.getMANUFACTURER().equalsIgnoreCase("HONOR")) {
            w.setStatusBarColor(1);
        } else {
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        // Cutout mode needs Android P; content goes into the short-edge cutout only when the cloud
        // config reports full_screen_opt_flag as on, and any config error is just logged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                if (Cornerstone.getCloudConfigProxy().isExpected("full_screen_opt_flag", "on", true)) {
                    WindowManager.LayoutParams params = w.getAttributes();
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    w.setAttributes(params);
                }
            } catch (Exception e) {
                LogUtil.logError("setupMainActivityWindow", e.toString());
            }
        }
        // Layout-stable plus layout-fullscreen lets content draw behind the status bar while the
        // insets stay fixed when bars hide.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setFullScreenLayout(View decorView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{decorView});
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setTransparentStatusBar(Window w) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{w});
            return;
        }
        // Clearing translucency and requesting system bar backgrounds lets the window paint its
        // own status bar color below.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.getMANUFACTURER().equalsIgnoreCase("HONOR")) {
            w.setStatusBarColor(1);
        } else {
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setTranslucentWindow(Window window, Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{window, activity});
        } else if (window != null && activity != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Before P there is no cutout mode, so on notched devices fullscreen is cleared; from
            // P the window is laid out into the short-edge cutout instead.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P && DisplayCutoutSupport.hasNotch(activity)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(params);
            }
            // Also hides the navigation bar in sticky immersive mode, so bars swiped in hide again
            // on their own.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void setStatusBarDarkMode(Activity activity, boolean isDark) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{activity, Boolean.valueOf(isDark)});
        } else if (activity != null && !activity.isFinishing()) {
            // Object's default toString includes the instance hash, so a new activity instance
            // normally starts with no cached value.
            if (!TextUtils.equals(activity.toString(), curActivityName)) {
                // 不同的activity，需要处理重复设置覆盖dark状态，需要重置
                isStatusBarDark = null;
                curActivityName = activity.toString();
            }
            if (isStatusBarDark == null) {
                isStatusBarDark = isDark;
            } else if (isStatusBarDark.compareTo(isDark) == 0) {
                // 还是那个值，直接返回
                return;
            } else {
                isStatusBarDark = isDark;
            }
            // Logged only when the value really changes for the current activity.
            LogUtil.logInfo("ImmersionStatusBar", activity.toString() + activity.getClass().getSimpleName() + ",isDark:" + isDark);
            Window window = activity.getWindow();
            ISurgeon modeSurgeon = $surgeonFlag;
            // MIUI、Flyme或6.0及以上系统才能切换状态栏文字颜色
            boolean supportsDarkMode = InstrumentAPI.support(modeSurgeon, "16")
                    ? ((Boolean) modeSurgeon.surgeon$dispatch("16", new Object[0])).booleanValue()
                    : OSUtils.isMiui() || OSUtils.isFlymeOs() || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
            // Without dark-icon support, icons are not switched; the bar just gets the fixed
            // fallback color.
            if (!supportsDarkMode) {
                ImmersionStatusBar.setStatusBarColor(window, 855638016);
            } else if (OSUtils.isMiui()) {
                ISurgeon miuiSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(miuiSurgeon, "15")) {
                    miuiSurgeon.surgeon$dispatch("15", new Object[]{window, Boolean.valueOf(isDark)});
                } else if (window != null) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                        int nextVisibility = isDark ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        window.getDecorView().setSystemUiVisibility(nextVisibility);
                    }
                    // The window's runtime class is used, so setExtraFlags is looked up on the
                    // device's own window implementation.
                    Class<?> windowClass = window.getClass();
                    try {
                        // MIUI通过反射设置状态栏深色模式
                        Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        // The field is static, so the argument to getInt is ignored and only the
                        // constant's value is read.
                        int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                        Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
                        if (isDark) {
                            setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                        } else {
                            setExtraFlags.invoke(window, 0, darkModeFlag);
                        }
                    } catch (Exception e) {
                        // If the MIUI class, field or method is missing, the error is logged and
                        // the fallback bar color is used instead.
                        LogUtil.logStackTrace(e);
                        setStatusBarColor(window, 855638016);
                    }
                }
            } else if (OSUtils.isFlymeOs()) {
                FlymeStatusbarColorUtils.setStatusBarDarkIcon(activity, isDark);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // 系统大于6.0，使用系统自带api
                final int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                // Only the light-status-bar bit changes; other bits such as layout-stable and
                // layout-fullscreen set earlier are kept.
                int nextVisibility;
                if (isDark) {
                    nextVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//文字颜色反转
                } else {
                    nextVisibility = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(nextVisibility);
            }
        }
    }

    public static void setFragmentStatusBarDarkMode(Fragment fragment, boolean isDark) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{fragment, Boolean.valueOf(isDark)});
        } else if (fragment != null && !fragment.isHidden()) {
            setStatusBarDarkMode(fragment.getActivity(), isDark);
        }
    }

    // Other names callers use for the set-up above.

    public static void setImmersive(Window window) {
        // These aliases call straight into the methods above and do no $surgeonFlag check of their
        // own.
        setTransparentStatusBar(window);
    }

    /** Transparent status bar with dark (true) or light text. */
    public static void setImmersive(Activity activity, boolean dark) {
        // Same steps as immerse, but the caller picks the dark value and a null activity is
        // ignored.
        if (activity != null && !activity.isFinishing()) {
            setTransparentStatusBar(activity.getWindow());
            setStatusBarDarkMode(activity, dark);
        }
    }

    public static void applyImmersion(Window window) {
        setImmersive(window);
    }

    public static void applyImmersion(Activity activity, boolean dark) {
        setImmersive(activity, dark);
    }

    public static void setupImmersive(Window window, Activity activity) {
        setTranslucentWindow(window, activity);
    }

    /** Sizes the decorate view to the status bar height. */
    public static void fitDecorateView(Activity activity, View decorateView) {
        setStatusBarHeight(activity, decorateView);
    }

    public static void setStatusBarStyle(Activity activity, boolean isDark) {
        setStatusBarDarkMode(activity, isDark);
    }

    public static void setStatusBarDarkFont(Fragment fragment, boolean isDark) {
        setFragmentStatusBarDarkMode(fragment, isDark);
    }

    /**
     * Only sets icon darkness for a visible fragment's activity; no immersion flags are changed.
     */
    public static void setImmersionEnabled(Fragment fragment, boolean isDark) {
        setFragmentStatusBarDarkMode(fragment, isDark);
    }
}
