/*
 * Shows a given view in a full-screen, focusable PopupWindow anchored to the bottom of an
 * activity, after capping the requested height at 80% of the screen. show() builds the window,
 * sets touch and background options, skips display if the activity is finishing, and raises the
 * popup by the navigation bar height when checkHasNavigationBar reports a bar. That check compares
 * the visible window frame height with the real screen height minus the system status bar and
 * navigation bar dimensions.
 */
package unnamed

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

class PopupController(private val contentView: View, height: Int) {

    var popupWindow: PopupWindow? = null
        private set

    /**
     * show() rewrites this value when it is negative or above 80% of the screen height; for
     * example, 2000 on a 2000px screen becomes 1600.
     */
    var height = height
        private set


    fun getScreenHeight(activity: Activity): Int {
        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        Display.getRealSize(manager.defaultDisplay, point)
        return point.y
    }


    fun show(activity: Activity): PopupController {
        val screenHeight = DisplayMetrics.getheightPixels(activity.resources.displayMetrics)

        if (height > 0.8 * screenHeight || height < 0) {
            height = (0.8 * screenHeight).toInt()
        }

        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //兼容不同系统的navigation bar高度
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            popupWindow?.isClippingEnabled = false
        } else {
            popupWindow?.height = screenHeight
        }
        popupWindow?.isFocusable = true
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())

        // 点击屏幕其他部位Pop消失
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true

        // Even when the activity is finishing, the window is still created and this controller is
        // returned; only showing is skipped.
        if (activity.isFinishing) {
            return this
        }
        val isHasNavBar = checkHasNavigationBar(activity)
        if (isHasNavBar) {
            // 有虚拟导航栏时，弹窗底部向上偏移导航栏高度
            popupWindow?.showAtLocation(contentView, Gravity.BOTTOM, 0, getNavigationBarHeight(activity))
        } else {
            popupWindow?.showAtLocation(contentView, Gravity.BOTTOM, 0, 0)
        }
        popupWindow?.animationStyle = R.style.bricks_pop_animation
        return this
    }

    // 检查该手机是否有虚拟按键
    private fun checkHasNavigationBar(activity: Activity): Boolean {
        val rect = Rect()
        try {
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        var screenH = 0
        // Any failure here makes contentH 0, so the result is true only if the visible frame
        // height is also 0.
        val contentH = try {
            screenH = rect.height()
            val screenHeight: Int = getScreenHeight(activity)
            val statusBarHeight = run {
                val system: Resources = Resources.getSystem()
                val statusBarHeightId = system.getIdentifier("status_bar_height", "dimen", "android")
                system.getDimensionPixelSize(statusBarHeightId)
            }
            val navigationBarHeight = run {
                var result = 0
                val system: Resources = Resources.getSystem()
                val resourceId = system.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId != 0) {
                    result = system.getDimensionPixelSize(resourceId)
                }
                result
            }
            screenHeight - statusBarHeight - navigationBarHeight
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // 窗口可见高度等于屏幕高度减去状态栏和导航栏高度时，说明存在虚拟导航栏true；否则没有false
        return screenH == contentH
    }

    companion object {
        /**
         * Reads the navigation bar dimension from the activity's resources even when no bar is
         * shown; any lookup failure returns 0.
         */
        fun getNavigationBarHeight(activity: Activity): Int {
            return try {
                val resources: Resources = activity.resources
                val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                //获取NavigationBar的高度
                resources.getDimensionPixelSize(resourceId)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }

}
