/*
 * Converts dp values to pixels and back using the context's display density, looks up a dimen
 * resource id named by a map entry, and derives a screen-height figure from the real display size.
 * The methods do not call each other. The only shared state is cachedMetrics, which
 * getCachedDisplayMetrics fills on its first call.
 */
package com.alibaba.pictures.bricks.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.alibaba.pictures.responsive.util.ResponsiveUIHelper
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display
import com.youku.arch.v3.util.LogUtil
import java.math.BigDecimal

object DensityUtil {

    /** The object itself, for Java callers that write DensityUtil.instance. */
    @JvmField
    val instance: DensityUtil = this

    /**
     * Filled on the first getCachedDisplayMetrics call and never cleared here, so every later call
     * returns those first metrics whatever context it passes.
     */
    private var cachedMetrics: DisplayMetrics? = null

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPxInt(context: Context, dpValue: Int): Int {
        if (context.resources == null) {
            return 0
        }

        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before toInt, which truncates toward zero, rounds positive results to the
        // nearest pixel: 3 dp at density 2.5 gives 7.5 + 0.5 = 8.0, so 8.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        if (context.resources == null) {
            return 0
        }

        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    fun getCachedDisplayMetrics(context: Context): DisplayMetrics? {
        if (cachedMetrics == null) {
            cachedMetrics = context.resources.displayMetrics
        }
        return cachedMetrics
    }


    fun getDimenIdFromData(context: Context?, data: Map<String, *>, paramName: String): Int {
        var dimenId = 0

        if (data.containsKey(paramName)) {
            // A missing key returns 0, but a value that is not a String makes this cast throw.
            val dimentoken = data[paramName] as String?
            dimenId = com.youku.arch.v3.util.ViewUtil.getIdentifier(context, dimentoken, "dimen")
        }
        return dimenId
    }


    /**
     * 根据手机的分辨率 dp 从 px(像素) 的单位 转成为
     */
    fun pxToDp(context: Context, pxValue: Int): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Uses the same rounding as dpToPxInt: 100 px at density 3 gives 33.3 + 0.5, so 33.
        return (pxValue / scale + 0.5f).toInt()
    }



    fun getResponsiveDimen(context: Context): Int{
        return ResponsiveUIHelper.getResponsiveValue(12f,9f)
    }


    fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        // The context must be an Activity, or the cast throws.
        Display.getMetrics((context as Activity).windowManager.defaultDisplay, metrics)
        return metrics
    }


    fun getScreenHeightInches(context: Context): Double{
        return try {
            // 这是手机屏幕的物理高度，单位是像素
            val windowManager: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point: Point = Point()
            Display.getRealSize(display, point)
            val height: Int = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(
                point)
            // 获取屏幕的dpi
            val dm: DisplayMetrics = context.getResources().getDisplayMetrics()
            val densityDpi = dm.ydpi

            // Divides the pixel height by the vertical dpi, squares the result and rounds it
            // half-up to one decimal: 2400 px at 400 dpi gives 6.0, so 36.0.
            BigDecimal(Math.pow((height / densityDpi).toDouble(), 2.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
        } catch (e: Exception) {
            // Any failure is logged and gives 0.0.
            LogUtil.d("DensityUtil", e.message)
            0.0
        }
    }
}
