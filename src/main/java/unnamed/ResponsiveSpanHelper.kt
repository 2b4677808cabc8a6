/*
 * Derives responsive layout sizes from the screen width: a screen mode, a fractional item count
 * for horizontal rows and an integer column count for feeds. Each size method calls getScreenMode
 * again, so the mode follows the current width on every call and is logged each time.
 */
package unnamed

import com.alibaba.pictures.responsive.util.DisplayScreenMode
import kotlin.math.ceil

object ResponsiveSpanHelper {
    /** This object, for callers that read ResponsiveSpanHelper.instance. */
    @JvmField
    val instance: ResponsiveSpanHelper = this

    fun getScreenMode(): DisplayScreenMode {
        // the mode is chosen from half of the screen width
        val screenWidth = DisplayHelper.screenWidth() / 2
        // Each threshold is inclusive, so a half-width equal to SCREEN_NORMAL's width still counts
        // as normal.
        val currentMode = when {
            screenWidth <= DisplayScreenMode.SCREEN_NORMAL.screenWidth -> DisplayScreenMode.SCREEN_NORMAL
            screenWidth <= DisplayScreenMode.SCREEN_MEDIUM.screenWidth -> DisplayScreenMode.SCREEN_MEDIUM
            else -> DisplayScreenMode.SCREEN_LARGE
        }
        AppEntry.getDeviceInfo().debug(
            "nx2",
            "calDisplayScreenMode:screenMode=" + currentMode.name + "\uff0cw-h=" +
                DisplayHelper.screenWidth() + "-" + DisplayHelper.screenHeight()
        )
        return currentMode
    }

    fun getHorSpanWidth(sideMargin: Float, extraWidth: Float, itemSpacing: Float): Float {
        val spanNum = when (getScreenMode()) {
            DisplayScreenMode.SCREEN_NORMAL -> 4.5f
            DisplayScreenMode.SCREEN_MEDIUM -> 6.5f
            DisplayScreenMode.SCREEN_LARGE -> 7.5f
        }
        AppEntry.getDeviceInfo().debug(
            "nx2",
            "horSpanNum4Responsive:spanNum=" + spanNum + "\uff0cw-h=" +
                DisplayHelper.screenWidth() + "-" + DisplayHelper.screenHeight()
        )
        // The gap count is ceil(spanNum) - 1, and gaps, both side margins and the extra width are
        // converted from dp together before being subtracted; e.g. 4.5 spans give 4 gaps, and the
        // remaining pixels are divided by 4.5.
        val horSpanWidth =
            (DisplayHelper.screenWidth() - DisplayHelper.dpToPxInt((ceil(spanNum) - 1) * itemSpacing + (2 * sideMargin + extraWidth))) / spanNum
        AppEntry.getDeviceInfo().debug("nx2", "horSpanWidth4Responsive=$horSpanWidth")
        return horSpanWidth
    }

    fun getFeedSpanNum(): Int {
        val feedSpanNum = when (getScreenMode()) {
            DisplayScreenMode.SCREEN_NORMAL -> 2
            DisplayScreenMode.SCREEN_MEDIUM -> 3
            DisplayScreenMode.SCREEN_LARGE -> 4
        }
        AppEntry.getDeviceInfo().debug("nx2", "feedSpanNum4Responsive=$feedSpanNum")
        return feedSpanNum
    }

    fun getFeedSpanWidth(sideMargin: Float, itemSpacing: Float): Int {
        val feedSpanNum = getFeedSpanNum()
        // Integer arithmetic truncates the result; e.g. 1080 px less 60 px of gaps and margins
        // over 2 columns gives 510.
        val feedSpanWidth =
            (DisplayHelper.screenWidth() - DisplayHelper.dpToPxInt((feedSpanNum - 1) * itemSpacing + sideMargin * 2)) / feedSpanNum
        AppEntry.getDeviceInfo().debug("nx2", "feedSpanWidth4Responsive=$feedSpanWidth")
        return feedSpanWidth
    }
}
