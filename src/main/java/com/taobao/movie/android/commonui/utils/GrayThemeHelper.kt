/*
 * Decides from a remotely supplied gray configuration whether activities are drawn in grayscale,
 * and applies that filter. init or setupGrayTheme stores the config in this singleton's shared
 * state and, when the config yields a scope other than NONE at that moment, registers the object
 * for activity lifecycle callbacks so each newly created activity passes through makeActivityGray.
 * The scope is recomputed from the stored config and the current time on every check. APP grays
 * every activity, while HOME grays only activities whose simple class name is in the page list.
 * applyGrayToView and clearGrayFilter let callers gray one view or remove the filter from an
 * activity directly.
 */
package com.taobao.movie.android.commonui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.taobao.movie.android.model.GrayInfoOrangeModel
import com.taobao.movie.android.utils.DateUtils
import unnamed.AppEntry
import unnamed.DensityUtil4

object GrayThemeHelper : Application.ActivityLifecycleCallbacks {

    /**
     * Read by every scope check and replaced by each setupGrayTheme call. When it is null,
     * getGrayScope returns NONE.
     */
    private var grayInfo: GrayInfoOrangeModel? = null

    /**
     * Page list used for HOME scope only when the config has no pageScope.
     */
    private var fallbackPages: Array<String>? = null


    fun setFallbackPages(fallbackPages: Array<String>?) {
        this.fallbackPages = fallbackPages
    }

    fun getGrayInfo(): GrayInfoOrangeModel? = grayInfo

    enum class GrayScope {
        /**
         * 未命中
         */
        NONE,

        /**
         * 首页
         */
        HOME,

        /**
         * 全局
         */
        APP
    }


    fun init(application: Application?, grayInfo: GrayInfoOrangeModel?) {
        setupGrayTheme(application, grayInfo)
    }

    /**
     * 在 Application 中注册
     */
    fun setupGrayTheme(application: Application?, grayInfo: GrayInfoOrangeModel?) {
        this.grayInfo = grayInfo
        val grayScope = getGrayScope()
        // Registration depends on the scope at setup time, but each created activity is checked
        // against the current scope. So once the time window closes, new activities stop being
        // grayed while the callbacks stay registered.
        if (grayScope != GrayScope.NONE && application != null) {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * 应用灰度
     */
    fun applyGrayToView(activity: Activity?, rootView: View?) {
        if (isActivityInGrayScope(activity) && rootView != null) {
            grayView(rootView)
        }
    }

    /**
     * 获取灰度的范围
     */
    fun getGrayScope(): GrayScope {
        val configCenterObj = grayInfo
        if (configCenterObj == null) {
            AppEntry.getDeviceInfo().d("ThemeHelper", "configCenterObj==null")
            return GrayScope.NONE
        }
        val startDate = configCenterObj.startDate
        val endDate = configCenterObj.endDate
        // A missing level counts as 0, which the next check treats as no gray.
        val level = configCenterObj.level ?: 0
        if (level == 0 || startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            AppEntry.getDeviceInfo().d("ThemeHelper", "配置信息无效或者level==0")
            return GrayScope.NONE
        }
        if (!DateUtils.isNowInRange(startDate, endDate)) {
            AppEntry.getDeviceInfo().d("ThemeHelper", "不在时间范围内")
            return GrayScope.NONE
        }
        // level 4 表示全局，1 表示首页
        when (level) {
            4 -> {
                AppEntry.getDeviceInfo().d("ThemeHelper", "配置信息有效范围为全局")
                return GrayScope.APP
            }
            1 -> {
                AppEntry.getDeviceInfo().d("ThemeHelper", "配置信息有效范围为首页")
                return GrayScope.HOME
            }
        }
        // Any other level inside a valid window still yields NONE.
        return GrayScope.NONE
    }

    /**
     * 给Activity添加灰度
     */
    fun makeActivityGray(activity: Activity?) {
        if (activity == null) {
            return
        }
        AppEntry.getDeviceInfo().d("ThemeHelper", "makeActivityGray:" + activity.javaClass.simpleName)
        if (isActivityInGrayScope(activity)) {
            DensityUtil4.grayActivity(activity)
        }
    }

    fun grayView(view: View?) {
        DensityUtil4.grayOutView(view)
    }

    fun clearGrayFilter(activity: Activity?) {
        if (activity == null) {
            return
        }
        DensityUtil4.removeGrayFilter(activity)
    }

    /**
     * 是否在灰化的范围内
     */
    private fun isActivityInGrayScope(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val scope = getGrayScope()
        when (scope) {
            GrayScope.APP -> {
                return true
            }
            GrayScope.HOME -> {
                // The config's pageScope takes precedence over fallbackPages, and an empty array
                // is the last resort. For example, pageScope "MainActivity;CinemaActivity" grays
                // an activity whose simple class name is exactly "MainActivity", with no trimming
                // and no package match.
                val pageArray = grayInfo?.pageScope?.split(";")?.toTypedArray() ?: fallbackPages ?: arrayOf()
                return pageArray.contains(activity.javaClass.simpleName)
            }
            else -> {
                return false
            }
        }
    }

    /**
     * This is the only callback that does anything, so graying happens once, when each activity is
     * created.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        makeActivityGray(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }


}
