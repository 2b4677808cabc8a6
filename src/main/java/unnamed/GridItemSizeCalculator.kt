/*
 * Works out how wide an item in a grid should be from the window or screen size, then writes it,
 * with the other sizes, into a ResponsiveSize. The short overload passes -1 for both screen
 * dimensions, so the long one measures them itself. It prefers the activity's decor view and falls
 * back to the ScreenUtil2 screen size. Only grid types 41 and 11 change the suggested width, and
 * the height is always passed through unchanged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import kotlin.ranges.coerceAtMost

object GridItemSizeCalculator {

    fun calculateGridItemSize(
        context: Context,
        gridType: Int,
        suggestWidth: Int,
        suggestHeight: Int,
        totalHorizontalSpace: Int,
        spaceBetweenItems: Int,
        tag: String?,
        reuseSize: ResponsiveSize?
    ): ResponsiveSize {
        return calculateGridItemSize(
            context, gridType, suggestWidth, suggestHeight, totalHorizontalSpace,
            spaceBetweenItems, tag, reuseSize, -1, -1
        )
    }

    fun calculateGridItemSize(
        context: Context,
        gridType: Int,
        suggestWidth: Int,
        suggestHeight: Int,
        totalHorizontalSpace: Int,
        spaceBetweenItems: Int,
        tag: String?,
        reuseSize: ResponsiveSize?,
        screenWidth: Int,
        screenHeight: Int
    ): ResponsiveSize {

        var _screenWidth = screenWidth
        var _screenHeight = screenHeight
        var responsiveSize = reuseSize

            var width = -1
            var height = -1

            // An unmeasured decor view reports 0, which falls through to the screen size below.
            if (context is Activity) {
                width = context.window.decorView.measuredWidth
                height = context.window.decorView.measuredHeight
            }

            if (width <= 0) {
                width = ScreenUtil2.getScreenWidth(context)
            }

            if (height <= 0) {
                height = ScreenUtil2.getScreenHeight(context)
            }

            // Positive dimensions given by the caller win over measured ones.
            _screenWidth = if (screenWidth > 0) screenWidth else width
            _screenHeight = if (screenHeight > 0) screenHeight else height

            // A passed-in ResponsiveSize is filled in place and returned, so one object can be
            // reused across calls.
            if (responsiveSize == null) {
                responsiveSize = ResponsiveSize()
            }
            responsiveSize!!
            var itemWidth = suggestWidth
            when (gridType) {
                41 ->
                    if (ScreenUtil2.isLargeScreen(context)) {
                        val columns = ResponsiveLayoutHelper.adjustSpanCount(context, 4)
                        // The span is divided by columns plus a half, so a fraction of one more
                        // item fits. Example: width 1200, space 40, 5 columns, gap 10 gives
                        // (1200-40-50)/5.5 = 201.
                        itemWidth = ((_screenWidth - totalHorizontalSpace - columns * spaceBetweenItems).toFloat() / (columns + 0.5f)).toInt()
                    } else {
                        // On smaller screens the shorter side is used, so the width does not grow
                        // in landscape. Four gaps, 4.5 items. Example: 1080x2340, space 32, gap 8
                        // gives (1080-32-32)/4.5 = 225.
                        itemWidth =
                            ((_screenWidth.coerceAtMost(_screenHeight) - totalHorizontalSpace - spaceBetweenItems * 4).toFloat() / 4.5f).toInt()
                    }
                11 -> if (ScreenUtil2.isLargeScreen(context)) {
                    val columns1 = ResponsiveLayoutHelper.adjustSpanCount(context, 1)
                    // Horizontal space is taken off both sides, and gaps only sit between columns.
                    // Type 11 on smaller screens, and all other types, keep suggestWidth.
                    itemWidth = (_screenWidth - totalHorizontalSpace * 2 - spaceBetweenItems * (columns1 - 1)) / columns1
                }
                else -> {
                }
            }
            responsiveSize.setSuggestWidth(itemWidth)
            responsiveSize.setSuggestHeight(suggestHeight)
            responsiveSize.setScreenWidth(_screenWidth)
            responsiveSize.setScreenHeight(_screenHeight)

        return responsiveSize
    }
}
