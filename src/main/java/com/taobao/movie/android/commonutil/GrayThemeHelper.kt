/*
 * Decides from a remotely supplied gray-theme config whether screens should be drawn in grayscale,
 * and applies or removes that effect. init stores the config and registers the object for activity
 * lifecycle callbacks only when getGrayScope yields HOME or APP; after that, each newly created
 * activity passes through makeActivityGray. getGrayScope is recomputed on every call from the
 * level and the start and end dates, so once the date window closes, activities created afterwards
 * stay in colour. For HOME scope, the page list comes from the config's semicolon-separated
 * pageScope and falls back to the names given to setGrayActivityNames.
 */
package com.taobao.movie.android.commonutil

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.taobao.movie.android.model.GrayInfoOrangeModel
import com.taobao.movie.android.utils.DateUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.shawshank.utils.ShawshankLog

public object GrayThemeHelper : Application.ActivityLifecycleCallbacks {

    public enum class GrayScope {
        NONE,
        HOME,
        APP
    }

    /**
     * Set only by init; while it is null, every scope check returns NONE.
     */
    private var grayInfo: GrayInfoOrangeModel? = null

    /**
     * Read only when the config has no pageScope, so it must be set before the target activities
     * are created to have any effect.
     */
    private var grayActivityNames: Array<String>? = null

    private fun shouldApplyGray(activity: Activity?): Boolean {
        if (activity == null) return false
        return when (getGrayScope()) {
            GrayScope.APP -> true
            GrayScope.HOME -> {
                (grayInfo?.pageScope?.split(";")?.toTypedArray() ?: grayActivityNames ?: arrayOf<String>())
                    .contains(activity.javaClass.simpleName)
            }
            else -> false
        }
    }

    /**
     * 移除Activity 灰度效果
     */
    public fun removeActivityGray(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Resets the layer type without checking the scope, so it can undo gray on any activity.
        DisplayUtil.resetLayerType(activity)
    }

    public fun getGrayInfo(): GrayInfoOrangeModel? = grayInfo

    public fun init(
        application: Application?,
        grayInfo: GrayInfoOrangeModel?,
    ) {
        this.grayInfo = grayInfo
        // The scope is checked only once here: if it is NONE at init time, no callbacks are
        // registered, even if the date window opens later in the process.
        if (getGrayScope() == GrayScope.NONE) {
            return
        }
        application?.registerActivityLifecycleCallbacks(this)
    }

    public fun applyGrayToView(activity: Activity?, view: View?) {
        // Uses the same page check as activities, so a view added later follows its activity's
        // scope.
        if (shouldApplyGray(activity) && view != null) {
            makeViewGray(view)
        }
    }

    public fun getGrayScope(): GrayScope {
        val grayInfo = grayInfo
        if (grayInfo == null) {
            ShawshankLog.log("ThemeHelper", "configCenterObj==null")
            return GrayScope.NONE
        }
        val startDate = grayInfo.startDate
        val endDate = grayInfo.endDate
        val level = grayInfo.level ?: 0
        // A missing level counts as 0, so the config is treated as invalid.
        if (level == 0 || startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            ShawshankLog.log("ThemeHelper", "配置信息无效或者level==0")
            return GrayScope.NONE
        } else {
            if (!DateUtil.isInTimeRange(startDate, endDate)) {
                ShawshankLog.log("ThemeHelper", "不在时间范围内")
                return GrayScope.NONE
            }
            // Only levels 1 and 4 have meaning; a level of 2 or 3 with valid dates still gives
            // NONE.
            return when (level) {
                1 -> {
                    ShawshankLog.log("ThemeHelper", "配置信息有效范围为首页")
                    GrayScope.HOME
                }

                4 -> {
                    ShawshankLog.log("ThemeHelper", "配置信息有效范围为全局")
                    GrayScope.APP
                }

                else -> GrayScope.NONE
            }
        }
    }

    public fun makeActivityGray(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Logs every created activity, even though only qualifying ones are turned gray below.
        ShawshankLog.log("ThemeHelper", "makeActivityGray:${activity.javaClass.simpleName}")
        if (shouldApplyGray(activity)) {
            DisplayUtil.setActivityGrayscale(activity)
        }
    }

    public fun makeViewGray(view: View?) {
        // Applies grayscale without any scope or date check.
        DisplayUtil.setGrayscale(view)
    }

    /**
     * 设置首页灰色范围内的页面（配置中未给出页面范围时使用）
     *
     * @param names Activity名称数组，如 HomeActivity
     */
    public fun setGrayActivityNames(names: Array<String>?) {
        grayActivityNames = names
    }

    /**
     * Called when the given Activity is created.
     */
    public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is the only lifecycle callback with behaviour; the others are empty.
        makeActivityGray(activity)
    }

    /**
     * Called when the given Activity is destroyed.
     */
    public override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Called when the given Activity is paused.
     */
    public override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Called when the given Activity is resumed.
     */
    public override fun onActivityResumed(activity: Activity) {
    }

    /**
     * Called to save UI state changes at the
     * given Activity.
     *
     * @param outState The bundle to pass to [Activity.onCreate] or
     * [Activity.onRestoreInstanceState]
     */
    public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Called when the given Activity is started.
     */
    public override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Called when the given Activity is stopped.
     */
    public override fun onActivityStopped(activity: Activity) {
    }
}
