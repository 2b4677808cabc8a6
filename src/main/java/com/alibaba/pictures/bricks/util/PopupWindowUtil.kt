/*
 * Shows a given content view in a full-screen, focusable PopupWindow placed at the bottom of the
 * activity window, which closes when touched outside. show clamps the stored maxHeight, builds and
 * configures the window, and lifts it by the navigation bar height when isSoftKeyShow returns
 * true. show returns this for chaining, and getPopupWindow returns null until show has run. Sizes
 * come from the system's status and navigation bar dimension resources and from the display's real
 * size.
 */
package com.alibaba.pictures.bricks.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.alibaba.pictures.R
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display

class PopupWindowUtil(private val contentView: View, maxHeight: Int) {
    /**
     * Kept as a var so that show can clamp it. The window itself is created at MATCH_PARENT, so
     * the clamped value reaches callers only through getMaxHeight.
     */
    private var maxHeight = maxHeight
    private var popupWindow: PopupWindow? = null

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun getMaxHeight(): Int {
        return maxHeight
    }

    fun show(activity: Activity): PopupWindowUtil {
        val height = DisplayMetrics.getheightPixels(activity.resources.displayMetrics)
        // The limit is 80% of the display height. Example: with a 2000px-high display, any value
        // above 1600 or below 0 becomes 1600, while 1200 stays 1200.
        if (maxHeight > height * 0.8 || maxHeight < 0) {
            maxHeight = (height * 0.8).toInt()
        }
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // From API 22 up, clipping is turned off so the window may extend past the screen bounds.
        // On API 21 and below, the height is instead set explicitly to the display height.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            popupWindow!!.isClippingEnabled = false
        } else {
            popupWindow!!.height = height
        }
        popupWindow!!.isFocusable = true
        // Outside-touch dismissal relies on this non-null background drawable.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isTouchable = true
        // The window is configured even for a finishing activity, but it is not shown, and this is
        // still returned.
        if (activity.isFinishing) {
            return this
        }
        val isSoftKeyShow = isSoftKeyShow(activity)

        //chosen pop position
        if (isSoftKeyShow) {
            // The y offset is the navigation bar height read from the activity's resources, which
            // places the window above that bar.
            popupWindow!!.showAtLocation(contentView, Gravity.BOTTOM, 0, getNavigationBarHeight(activity))
        } else {
            popupWindow!!.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        }
        popupWindow!!.animationStyle = R.style.bricks_pop_animation
        return this
    }

    /**
     * Returns false if reading the visible frame throws. If the height calculation throws, the
     * comparison uses whatever values had been set, starting from 0.
     */
    private fun isSoftKeyShow(activity: Activity): Boolean {
        var nowViewHeight = 0
        var initViewHeight = 0
        val r = Rect()
        try {
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        try {
            nowViewHeight = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect.height(r)

            // 屏幕真实高度减去状态栏和导航栏高度
            initViewHeight = getRealScreenHeight(activity) - getStatusBarHeight() - getNavigationBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True only on exact equality. Example: real height 2340, status bar 80 and navigation bar
        // 130 give 2130, so a visible frame of 2130px returns true and one of 2260px returns
        // false.
        return nowViewHeight == initViewHeight
    }

    fun getRealScreenHeight(activity: Activity): Int {
        val point = Point()
        // The real size includes the system bars, which is why both bar heights are subtracted
        // from it in isSoftKeyShow.
        Display.getRealSize((activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay, point)
        return com.alibaba.wireless.security.aopsdk.replace.android.graphics.Point.gety(point)
    }

    private fun getStatusBarHeight(): Int {
        return Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"))
    }

    private fun getNavigationBarHeight(): Int {
        val res = Resources.getSystem()
        val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        // An identifier of 0 means the platform defines no such dimen, so 0 is returned instead of
        // doing a lookup.
        return if (resourceId != 0) {
            res.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    companion object {
        /**
         * Does the same lookup through the activity's resources without checking the identifier.
         * Any exception, including a missing dimen, is caught and 0 is returned.
         */
        fun getNavigationBarHeight(activity: Activity): Int {
            try {
                val resources = activity.resources
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                return resources.getDimensionPixelSize(resourceId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
