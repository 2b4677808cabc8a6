/*
 * Records when a page goes to the background. When the page returns to the foreground, it asks the
 * listener to refresh if the page stayed away longer than a cloud-configured threshold.
 * onBackground must run before onForeground for a refresh to fire, because the stored time starts
 * at -1.
 */
package com.alibaba.pictures.bricks.util

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.dolores.time.TimeSyncer

class PageBack2FrondRefreshHelper {

    /**
     * This is not reset on foreground, so a second onForeground without a new onBackground
     * measures from the same stored time.
     */
    private var backgroundTimeMillis: Long = -1

    private var listener: OnTriggerPageRefreshListener? = null

    fun onBackground() {
        logEvent("Page", "onBackground")
        backgroundTimeMillis = TimeSyncer.currentTimeMillis()
    }

    fun onForeground() {
        logEvent("Page", "onForeground")
        // The threshold is this factor times one minute. The default of 60 gives 3,600,000 ms, and
        // a factor of 0.5 gives 30,000 ms. A factor of zero or below turns refreshing off.
        val thresholdFactor = Cornerstone.getCloudConfigProxy().getFloat(thresholdKey, thresholdFactor)
        if (thresholdFactor > 0) {
            val currentTime: Long = TimeSyncer.currentTimeMillis()
            if (backgroundTimeMillis > 0 && currentTime - backgroundTimeMillis > thresholdFactor * thresholdMillis) {
                logEvent("Page", "onTriggerRefresh")
                try {
                    listener?.onTriggerRefresh()
                } catch (e: Throwable) {
                    logEvent("Page", "exception")
                }
            }
        }
    }

    fun setRefreshListener(listener: OnTriggerPageRefreshListener?) {
        this.listener = listener
    }

    companion object {
        private val thresholdKey = "PageBackgroundTimeThreshold"
        // background threshold in minutes, overridable by cloud config
        private val thresholdFactor = 60.00f
        private val thresholdMillis = 60 * 1000

        fun create(listener: OnTriggerPageRefreshListener?): PageBack2FrondRefreshHelper {
            val helper = PageBack2FrondRefreshHelper()
            helper.setRefreshListener(listener);
            return helper
        }

        fun logEvent(tag: String?, message: String?) {
            Cornerstone.getLogProxy().d("PageBack2FrondRefreshHelper:$tag", message)
        }
    }
}
