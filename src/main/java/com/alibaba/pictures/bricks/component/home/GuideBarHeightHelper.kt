package com.alibaba.pictures.bricks.component.home

import android.app.Activity
import android.os.Build
import com.alibaba.pictures.bricks.util.DensityUtil
import com.alibaba.pictures.bricks.view.niorgai.StatusBarCompat

object GuideBarHeightHelper {

    fun getGuideBarHeight(activity: Activity): Int {
        // From API 23 (M) up, StatusBarCompat.getStatusBarHeight(activity) is added to the 45dp bar height; below
        // that the height is the 45dp alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DensityUtil.dpToPxInt(activity, 45) + StatusBarCompat.getStatusBarHeight(activity)
        } else {
            DensityUtil.dpToPxInt(activity, 45)
        }
    }

    fun getGuideBarHeightCompat(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DensityUtil.dpToPxInt(activity, 45) + StatusBarCompat.getStatusBarHeight(activity)
        } else {
            DensityUtil.dpToPxInt(activity, 45)
        }
    }

}
