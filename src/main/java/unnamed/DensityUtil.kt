/*
 * Converts between dp, sp and pixels and reports the sizes of the screen, status bar, tool bar and
 * navigation bar. Every conversion goes through metrics, which uses the given context's display
 * metrics or, with no context, the system ones. convert scales by density, and round adds 0.5
 * before truncating. The many short-named methods are aliases that pass to dp2px, convert or
 * getStatusBarHeight, so a change to those changes every caller at once.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import kotlin.math.ceil

/** Screen sizes and dp to px conversions; without a context they read the system display metrics. */
object DensityUtil {

    @JvmField
    val instance: DensityUtil = this

    /**
     * System metrics ignore the app's resource configuration, so passing a context can give a
     * different density.
     */
    private fun metrics(context: Context?): DisplayMetrics =
        context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics

    private fun convert(context: Context?, dp: Float): Float = dp * metrics(context).density

    /**
     * Adding 0.5 and truncating rounds halves up for positive values: 1.5 becomes 2 and 1.4
     * becomes 1. A negative value such as -1.4 gives 0, because toInt truncates toward zero.
     */
    private fun round(px: Float): Int = (px + 0.5f).toInt()

    @JvmStatic fun getDisplayMetrics(): DisplayMetrics = metrics(null)
    @JvmStatic fun getDisplayMetrics(context: Context?): DisplayMetrics = metrics(context)

    /**
     * Real metrics include the system bars. Without a context, or when the window service is not a
     * WindowManager, it falls back to metrics, which may be smaller.
     */
    @JvmStatic
    fun getRealDisplayMetrics(context: Context?): DisplayMetrics {
        val dm = DisplayMetrics()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as? android.view.WindowManager
        if (wm != null) {
            wm.defaultDisplay.getRealMetrics(dm)
            return dm
        }
        return metrics(context)
    }

    @JvmStatic fun getDensity(): Float = metrics(null).density

    /**
     * For example, at density 2.75, 10 dp gives 27.5 px, then 28.0, truncated to 28.
     */
    @JvmStatic fun dp2px(dp: Float): Int = round(convert(null, dp))
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dp2px(context: Context?, dp: Float): Int = round(convert(context, dp))
    @JvmStatic fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = dp2px(context, dp)

    @JvmStatic fun dip2px(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dip2px(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dip2px(context: Context?, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Int): Int = dp2px(context, dp)

    @JvmStatic fun dpToPxInt(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPxInt(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPxInt(context: Context?, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dpToPxInt(context: Context?, dp: Int): Int = dp2px(context, dp)

    @JvmStatic fun dp(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dip(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dip(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dp2pxInt(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp2pxInt(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dipToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dipToPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPxSize(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPxSize(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToInt(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToInt(dp: Int): Int = dp2px(dp)
    @JvmStatic fun toPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun toPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun toPixelSize(dp: Float): Int = dp2px(dp)
    @JvmStatic fun c(dp: Float): Int = dp2px(dp)
    @JvmStatic fun c(dp: Int): Int = dp2px(dp)
    /**
     * Differs from dp2px only for negative input: at density 1, -1.6 dp gives -2 here and -1 from
     * dp2px.
     */
    @JvmStatic fun dpToPxRound(dp: Float): Int = Math.round(convert(null, dp))
    @JvmStatic fun dpToPxRound(dp: Int): Int = dpToPxRound(dp.toFloat())

    @JvmStatic fun dp2pxFloat(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dp2pxFloat(dp: Int): Float = convert(null, dp.toFloat())
    @JvmStatic fun dpToPxFloat(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dpToPxFloat(dp: Int): Float = convert(null, dp.toFloat())
    @JvmStatic fun dip2pxFloat(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dip2pxFloat(dp: Int): Float = convert(null, dp.toFloat())
    @JvmStatic fun dipToPxFloat(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dipToPxFloat(dp: Int): Float = convert(null, dp.toFloat())
    @JvmStatic fun dp2pxF(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dp2pxRaw(dp: Float): Float = convert(null, dp)
    @JvmStatic fun dpToFloat(dp: Float): Float = convert(null, dp)
    @JvmStatic fun toPixels(dp: Float): Float = convert(null, dp)
    @JvmStatic fun b(dp: Float): Float = convert(null, dp)
    @JvmStatic fun b(dp: Int): Float = convert(null, dp.toFloat())
    /**
     * Rounds the float pixels up, so 10 dp at density 2.75 gives 28.0, but the result is still a
     * Float.
     */
    @JvmStatic fun dpToPxCeil(dp: Int): Float = ceil(convert(null, dp.toFloat()))

    /**
     * TypedValue scales sp by scaledDensity, so the user's font size setting changes the result,
     * unlike dp2px.
     */
    @JvmStatic fun sp2px(sp: Float): Int =
        round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(null)))

    /**
     * The result is not rounded, while pxToDp below rounds and accepts a context.
     */
    @JvmStatic fun px2dip(px: Int): Float = px / metrics(null).density
    @JvmStatic fun pxToDp(context: Context?, px: Int): Int = round(px / metrics(context).density)

    @JvmStatic fun getScreenWidth(): Int = metrics(null).widthPixels
    @JvmStatic fun getScreenHeight(): Int = metrics(null).heightPixels
    @JvmStatic fun screenWidth(): Int = getScreenWidth()
    @JvmStatic fun screenHeight(): Int = getScreenHeight()
    @JvmStatic fun f(): Int = getScreenHeight()

    /** Long side over short side of the screen. */
    @JvmStatic
    fun getScreenRatio(): Float {
        val dm = metrics(null)
        val w = minOf(dm.widthPixels, dm.heightPixels)
        val h = maxOf(dm.widthPixels, dm.heightPixels)
        // A zero short side gives 0 instead of an infinite or NaN ratio.
        return if (w == 0) 0f else h.toFloat() / w
    }

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        // getIdentifier returns 0 when the platform has no such resource, and this method then
        // returns 0.
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val h = systemDimen("status_bar_height")
        // A 25 dp fallback covers a missing or zero status bar dimension.
        return if (h > 0) h else dp2px(25f)
    }

    /**
     * The context is ignored; the height always comes from system resources.
     */
    @JvmStatic fun getStatusBarHeight(context: Context?): Int = getStatusBarHeight()
    @JvmStatic fun statusBarHeight(): Int = getStatusBarHeight()
    @JvmStatic fun l(): Int = getStatusBarHeight()
    /**
     * Only the resource is read, so the dimension is returned even where the bar is not shown.
     */
    @JvmStatic fun navBarHeight(context: Context?): Int = systemDimen("navigation_bar_height")
    @JvmStatic fun getToolbarHeight(): Int = dp2px(48f)
    @JvmStatic fun getTitleBarHeight(): Int = getToolbarHeight()
    @JvmStatic fun d(context: Context?): Int = getToolbarHeight()

    /** Height taken at the top: the status bar and the tool bar. */
    @JvmStatic fun getTopOffsetHeight(): Int = getStatusBarHeight() + getToolbarHeight()
    /**
     * Counts only the tool bar, unlike getTopOffsetHeight, which adds the status bar.
     */
    @JvmStatic fun getTopOffset(): Int = getToolbarHeight()
    @JvmStatic fun getBottomOffset(): Int = navBarHeight(null)

    /** Extra height that a comment view keeps for the transparent style. */
    @JvmStatic fun getTransparentStyle(): Int = 0

    /** dp to px with the view's context; contextName only labels the null check. */
    @JvmStatic
    fun scaledPx(view: View, contextName: String, resolver: DimenResolver, dp: Int): Int {
        // requireNotNull throws IllegalArgumentException whose message is contextName.
        val context = requireNotNull(view.context) { contextName }
        return dp2px(context, dp)
    }
}
