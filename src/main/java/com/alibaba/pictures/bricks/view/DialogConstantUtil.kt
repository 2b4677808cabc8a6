/*
 * Chooses a dialog width in pixels. The caller's initialWidth is honoured only on large-screen
 * devices that are wider in dp than SpanUtil's large-screen minimum. Other devices get the full
 * screen width. Each step is logged under the "PicBaseDialogScreen" tag.
 */
package com.alibaba.pictures.bricks.view

import android.app.Activity
import android.content.Context

import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.responsive.util.ResponsiveUtil
import com.alibaba.pictures.responsive.util.SpanUtil
import com.youku.arch.v3.util.LogUtil

object DialogConstantUtil {

    fun calcDialogWidth(activity: Activity?, context: Context, initialWidth: Int): Int {
        // The activity is preferred when given; the context is used otherwise.
        val realContext = activity ?: context
        val isBigScreen = if (realContext != null) {
            ResponsiveUtil.isLargeScreenDevice(realContext) && DisplayHepler.px2dp(DisplayHepler.getScreenWidth()) > SpanUtil.getLargeScreenMinWidth()
        } else {
            false
        }
        LogUtil.e(
            "PicBaseDialogScreen", "isBigScreen=$isBigScreen"
        )
        val screenWidth = DisplayHepler.getScreenWidth()
        LogUtil.e("PicBaseDialogScreen", "屏幕宽度finalWidth=$screenWidth")
        // Example on a big screen 1600 px wide: an initialWidth of 1800 is capped to 1600, and
        // 1200 is kept as 1200. On a small screen the result is 1600 either way.
        val finalWidth = if (isBigScreen) {
            if (initialWidth > screenWidth) {
                screenWidth
            } else {
                initialWidth
            }
        } else {
            screenWidth
        }
        LogUtil.e("PicBaseDialogScreen", "显示finalWidth=$finalWidth")
        return finalWidth
    }
}
