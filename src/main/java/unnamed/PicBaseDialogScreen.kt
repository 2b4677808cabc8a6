/*
 * Picks a dialog width in pixels. On a pad whose screen is wider in dp than the phone standard
 * width, it uses the caller's maxWidth capped at the screen width. Otherwise it uses the full
 * screen width.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.youku.arch.v3.util.LogUtil

object PicBaseDialogScreen {
    fun getDialogWidth(oriActivity: Activity?, context: Context, maxWidth: Int): Int {
        // When no activity is given, the plain context is used for the pad check.
        var activity: Context? = oriActivity
        if (activity == null) {
            activity = context
        }
        var isBigScreen: Boolean = ScreenUtil2.instance.isPad(activity) &&
                DisplayHelper.instance.pxToDp(DisplayHelper.instance.screenWidth()) >
                ResponsiveLayoutHelper.getPhoneStandardWidth()
        LogUtil.e("PicBaseDialogScreen", "isBigScreen=$isBigScreen")
        val finalWidth =  DisplayHelper.instance.screenWidth()
        LogUtil.e("PicBaseDialogScreen", "屏幕宽度finalWidth=$finalWidth")

        // 非大屏直接使用屏幕宽度，大屏时最大宽度不超过屏幕宽度
        var windowWidth = maxWidth
        // Example: on a big screen 1200 px wide, maxWidth 800 gives 800 and maxWidth 1500 gives
        // 1200. On a phone, either gives 1200.
        if (!isBigScreen || maxWidth > finalWidth)  {
            windowWidth = finalWidth
        }

        LogUtil.e("PicBaseDialogScreen", "显示finalWidth=$windowWidth")
        return windowWidth
    }


}
