/*
 * Converts between dp and px using display density, resolves dimen resource ids from a map entry,
 * and reads screen metrics and height. Conversions read density from the passed context on each
 * call. getDisplayMetrics6 instead keeps the first result in this object for the rest of the
 * process. dp/px conversions round by adding 0.5 before truncating to Int.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display
import com.youku.arch.v3.util.LogUtil
import com.youku.arch.v3.util.ViewUtil
import java.math.BigDecimal

object DensityUtil5 {
    /** This object, for callers that read DensityUtil5.instance. */
    @JvmField
    val instance: DensityUtil5 = this


    /** 根据手机的分辨率从 dp(px) 的单位 转成为 px  */
    fun dpToPx(context: Context, dpValue: Float): Int {
        // Returns 0 instead of converting when the context has no resources. Example: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        val res = context.resources ?: return 0
        val scale = res.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dpToPxInt(context: Context, dp: Int): Int {
        val res = context.resources ?: return 0
        val displayMetrics = res.displayMetrics
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    fun getDimenIdFromMap(context: Context?, data: Map<String, Any>, paramName: String): Int {
        var identifier = 0
        if (data.containsKey(paramName)) {
            // A present key whose value is not a String throws ClassCastException; an absent key
            // returns 0 without calling ViewUtil.
            val param = data[paramName] as String?
            identifier = ViewUtil.getIdentifier(context, param, "dimen")
        }
        return identifier
    }


    private var cachedDisplayMetrics: DisplayMetrics? = null
    fun getDisplayMetrics6(context: Context): DisplayMetrics? {
        // Only the first call's context is read; later calls return that same object even when
        // given another context.
        if (cachedDisplayMetrics == null) {
            cachedDisplayMetrics = context.resources.displayMetrics
        }
        return cachedDisplayMetrics
    }


    /**
     * 将 px 转换为 dp
     */
    fun pxToDp(context: Context, pxValue: Int): Int {
        val res = context.resources
        val displayMetrics = res.displayMetrics
        // Example: 100 px at density 3.0 gives 33.33 + 0.5 = 33.83, truncated to 33.
        return (pxValue / displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 获取默认的字体大小
     */
    fun getDefaultTextSize(context: Context): Int {
        return ResponsiveSpanHelper.instance.getFeedSpanWidth(12f, 9f)
    }

    /**
     * 获取当前 Activity 所在屏幕的 DisplayMetrics
     */
    fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        Display.getMetrics((context as Activity).windowManager.defaultDisplay, dm)
        return dm
    }

    /**
     * 屏幕高度（英寸）的平方，保留一位小数
     */
    fun getScreenHeightInchesSquared(context: Context): Double {

        val screenHeightInches: Float
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            //display是android.view.Display
            val display = windowManager.defaultDisplay
            //point是android.graphics.Point
            val point = Point()
            Display.getRealSize(display, point)
            //若想获取屏幕尺寸可从point中取值，如下示例所示
            val dm = context.resources.displayMetrics
            val ydpi = dm.ydpi
            // Real pixel height over vertical dpi gives inches, e.g. 2340 / 440 ≈ 5.318, squared ≈
            // 28.28, rounded half up to 28.3.
            screenHeightInches = point.y / ydpi
            return BigDecimal(java.lang.Math.pow(screenHeightInches.toDouble(), 2.0)).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()

        } catch (e: Exception) {
            // Any exception is only logged, so the caller receives 0.0.
            LogUtil.d("DensityUtil", e.message)
        }
        return 0.0
    }
}
