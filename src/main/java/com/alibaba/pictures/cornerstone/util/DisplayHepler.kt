/*
 * Every conversion multiplies or divides by getDensity, which reads Cornerstone.application's
 * display metrics on each call.
 */
package com.alibaba.pictures.cornerstone.util

import com.alibaba.pictures.cornerstone.Cornerstone

/** Screen measures and dp/px conversion by the application's display density. */
object DisplayHepler {

    @JvmStatic
    fun getDensity(): Float = Cornerstone.application.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * getDensity()

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * plus 0.5 gives 28. A negative value truncates toward zero.
     */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    /** dp to whole pixels. */
    @JvmStatic
    fun a(dp: Float): Int = dpToPxInt(dp)

    /** dp to pixels. */
    @JvmStatic
    fun b(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(): Int = Cornerstone.application.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Cornerstone.application.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPxInt(dp)

    @JvmStatic
    fun dp2pxFloat(dp: Float): Float = dpToPx(dp)

    /**
     * Uses the same rounding in the other direction: 28 px at density 2.75 is about 10.18 dp, and
     * adding 0.5 gives 10.
     */
    @JvmStatic
    fun px2dp(px: Int): Int = (px / getDensity() + 0.5f).toInt()
}
