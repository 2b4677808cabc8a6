/*
 * Screen and layout helpers for responsive UI: a cached decision on whether responsive layout is
 * on, dp conversion, screen size lookup and view-tree utilities. The flag sOpenResponsiveLayout is
 * shared state: -1 means undecided, 0 off and 1 on. Because isSupportResponsiveLayout returns any
 * cached 0 or 1 first, forceSetResponsiveLayout makes every later check return true, whether it is
 * called before or after the first check. Screen sizes come from configuration dp times density
 * for an Activity in multi-window mode, and from default display metrics otherwise.
 */
package com.velnotor.onearch.adapter.responsive.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.responsive.ResponsiveManager
import kotlin.math.roundToInt

object ResponsiveUtil {

    // 降级业务相关，是否支持动态响应式
    private var sOpenResponsiveLayout = -1

    /**
     * 判断是否支持动态响应式布局
     */
    fun isSupportResponsiveLayout(context: Context) : Boolean{
        // Once decided, the result is never recomputed, so later config or device changes are not
        // seen.
        if (sOpenResponsiveLayout != -1) {
            return sOpenResponsiveLayout == 1
        }
        val config = ResponsiveManager.getInstance().config
        // A null config falls through to the device checks; only an explicit switch-off caches 0.
        if (config != null && !config.isOpenResponsiveSwitch) {
            sOpenResponsiveLayout = 0
            return false;
        }
        // Any one of pad, fold screen or car turns responsive layout on.
        sOpenResponsiveLayout = if (DeviceUtil.isPad(context) || DeviceUtil.isFoldScreen(context) || DeviceUtil.isCar()){
            1
        } else {
            0
        }
        return sOpenResponsiveLayout == 1
    }

    /**
     * 强制开启界面响应式能力
     */
    fun forceSetResponsiveLayout() {
        // This overwrites a cached 0 too.
        sOpenResponsiveLayout = 1;
    }

    @JvmStatic
    fun dp2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, so 26.
        return (dipValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getRealContext(view: View): Context {
        val context = view.context
        // Walks up the parent chain until a view's context is an Activity; a null or non-View
        // parent falls back to this view's own context.
        return if (context is Activity) {
            context
        } else {
            view.parent?.run {
                (this as? View)?.let { getRealContext(it) }
            } ?: context
        }
    }

    @JvmStatic
    fun getResponsiveScreenHeight(context: Context?): Int {
        if (context == null) {
            return 0;
        }

        var display: Display? = null
        if (context is Activity) {
            // isInMultiWindowMode needs API 24, so older releases always read the display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode) {
               return getScreenHeightByDensity(context);
            } else {
                display = context.windowManager.defaultDisplay
            }
        } else {
            // Non-Activity contexts read the default display from the window system service.
            display = (context.getSystemService("window") as WindowManager).defaultDisplay
        }
        val metrics = DisplayMetrics()
        // If display is null, getMetrics is skipped and the height is read from a fresh, unfilled
        // DisplayMetrics.
        display?.let {
            com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(it, metrics)
        }
        return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(metrics);
    }

    @JvmStatic
    fun getResponsiveScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0;
        }

        var display: Display? = null
        if (context is Activity) {
            // Same branching as the height lookup, returning width instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode) {
                return getScreenWidthByDensity(context);
            } else {
                display = context.windowManager.defaultDisplay
            }
        } else {
            display = (context.getSystemService("window") as WindowManager).defaultDisplay
        }
        val metrics = DisplayMetrics()
        display?.let {
            com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(it, metrics)
        }
        return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(metrics);
    }

    fun forceLayoutChildren(view: View) {
        // forceLayout only marks a view; recursing marks every descendant, so the next layout pass
        // remeasures the whole subtree, but nothing here requests that pass.
        view.forceLayout()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                forceLayoutChildren(child)
            }
        }
    }

    fun forceStopRecyclerViewScroll(recyclerView: RecyclerView?) {
        recyclerView?.let {
            val uptimeMillis = SystemClock.uptimeMillis()
            // A cancel event at 0,0 with equal down and event times is sent, so the RecyclerView
            // treats its current touch sequence as ended.
            val event: MotionEvent = MotionEvent.obtain(uptimeMillis, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            recyclerView?.dispatchTouchEvent(event)
        }
    }

    /**
     * 使用config.getScreenWidthDp * metrics.desity的方式获取响应式屏幕宽度，可能不准确，仅供兼容使用
     */
    fun getScreenWidthByDensity(context: Context?): Int {
        // For example, 411dp at density 2.625 gives 1078.875, rounded to 1079. A
        // non-Activity context yields 0.
        return if (context is Activity) {
            (context.getResources().getConfiguration().screenWidthDp.toFloat() * context.getResources().getDisplayMetrics().density).roundToInt()
        } else 0
    }

    /**
     * 使用config.getScreenHeightDp * metrics.desity的方式获取响应式屏幕高度，可能不准确，仅供兼容使用
     */
    fun getScreenHeightByDensity(context: Context?): Int {
        // Same derivation as the width version; a non-Activity context yields 0.
        return if (context is Activity) {
            (context.getResources().getConfiguration().screenHeightDp.toFloat() * context.getResources().getDisplayMetrics().density).roundToInt()
        } else 0
    }

    /**
     * 使用metrics.widthPixels的方式获取响应式屏幕宽度，该方式系统会更新，更准确
     */
    fun getScreenWidthByDisplayMetrics(context: Context?): Int {
        // Unlike getResponsiveScreenWidth, this ignores multi-window mode and returns 0 for any
        // non-Activity context.
        if (context is Activity) {
            val display = context.windowManager.defaultDisplay
            display?.let {
                val displayMetrics = DisplayMetrics()
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, displayMetrics)
                return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics);
            }
        }
        return 0
    }

    /**
     * 使用metrics.heightPixels的方式获取响应式屏幕高度，该方式系统会更新，更准确
     */
    fun getScreenHeightByDisplayMetrics(context: Context?): Int {
        // Height counterpart of the width lookup above, with the same 0 fallbacks.
        if (context is Activity) {
            val display = context.windowManager.defaultDisplay
            display?.let {
                val displayMetrics = DisplayMetrics()
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, displayMetrics)
                return com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics);
            }
        }
        return 0
    }
}
