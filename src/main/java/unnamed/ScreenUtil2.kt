package unnamed

import android.app.Activity
import android.content.Context

/**
 * Screen questions for the responsive layouts: tablets, unfolded foldables and split screens
 * (together, "responsive" devices) lay pages out at the page width; phones use the screen width.
 */
class ScreenUtil2 {

    fun isPad(context: Context?): Boolean = ScreenUtil.isLargeScreen(context)

    fun isResponsiveEnabled(activity: Activity?): Boolean = isResponsiveMode(activity)

    companion object {
        @JvmField val INSTANCE = ScreenUtil2()
        @JvmField val instance = INSTANCE

        @JvmStatic fun getScreenWidth(context: Context?): Int = ScreenUtil.getScreenWidth(context)
        @JvmStatic fun screenWidth(context: Context?): Int = getScreenWidth(context)
        @JvmStatic fun defaultWidth(context: Context?): Int = getScreenWidth(context)
        @JvmStatic fun getDefaultWidth(context: Context?): Int = getScreenWidth(context)
        @JvmStatic fun getFallbackWidth(context: Context?): Int = getScreenWidth(context)
        @JvmStatic fun getScreenHeight(context: Context?): Int = ScreenUtil.getDisplayMetrics(context).heightPixels
        @JvmStatic fun dp2px(context: Context?, dp: Float): Int = ScreenUtil.dpToPx(context, dp)

        @JvmStatic fun isLargeScreen(context: Context?): Boolean = ScreenUtil.isLargeScreen(context)
        fun isPad(context: Context?): Boolean = isLargeScreen(context)
        @JvmStatic fun isWideScreen(context: Context?): Boolean = isLargeScreen(context)

        /** An activity shown beside another one in split-screen mode. */
        @JvmStatic fun isSplitScreen(context: Context?): Boolean =
            (context as? Activity)?.isInMultiWindowMode == true

        @JvmStatic fun isResponsiveMode(context: Context?): Boolean = isLargeScreen(context) || isSplitScreen(context)
        @JvmStatic fun isResponsiveActivity(activity: Activity?): Boolean = isResponsiveMode(activity)

        /** The page width on a responsive device; 0 on a phone, where the screen width is used. */
        @JvmStatic fun adjustWidth(context: Context?, pageWidth: Int): Int = if (isResponsiveMode(context)) pageWidth else 0
        @JvmStatic fun getAdjustedWidth(context: Context?, pageWidth: Int): Int = adjustWidth(context, pageWidth)
        @JvmStatic fun resolveWidth(context: Context?, pageWidth: Int): Int = adjustWidth(context, pageWidth)
        @JvmStatic fun getPageWidth(context: Context?, pageWidth: Int): Int = adjustWidth(context, pageWidth)
        @JvmStatic fun fitWidth(context: Context?, pageWidth: Int): Int = adjustWidth(context, pageWidth)
    }
}
