/*
 * Calls a refresh listener when a page returns to the foreground after staying in the background
 * longer than a configured threshold. onBackground must run first to record the value from
 * TimeSyncer.h.i() that onForeground compares against.
 */
package unnamed

import com.alibaba.pictures.bricks.util.OnTriggerPageRefreshListener
import com.alibaba.pictures.dolores.time.TimeSyncer

class PageRefreshHelper {

    private var refreshListener: OnTriggerPageRefreshListener? = null
    /**
     * Stays -1 until onBackground runs, and onForeground requires a positive value, so a
     * foreground without an earlier background never refreshes.
     */
    private var backgroundTime: Long = -1

    companion object {
        fun create(refreshListener: OnTriggerPageRefreshListener?): PageRefreshHelper {
            val helper = PageRefreshHelper()
            helper.setRefreshListener(refreshListener)
            return helper
        }

        fun logPageEvent(tag: String?, msg: String?) {
            AppEntry.deviceInfo.d("PageBack2FrondRefreshHelper:$tag", msg)
        }
    }

    fun onBackground() {
        logPageEvent("Page", "onBackground")
        backgroundTime = TimeSyncer.h.i()
    }

    fun onForeground() {
        logPageEvent("Page", "onForeground")
        val interval =
            AppEntry.notifyGroups.getFloat("PageBackgroundTimeThreshold", 60F)
        // A threshold of 0 or less turns the check off. The threshold is multiplied by 60 * 1000,
        // so the default of 60 gives 3,600,000.
        if (interval > 0) {
            val nowTime: Long = TimeSyncer.h.i()
            if (backgroundTime > 0 && nowTime - backgroundTime > interval * 60 * 1000) {
                logPageEvent("Page", "onTriggerRefresh")
                // Exceptions from the listener are caught and only logged, so they never leave
                // onForeground.
                try {
                    refreshListener?.onTriggerRefresh()
                } catch (e: Throwable) {
                    logPageEvent("Page", "exception")
                }
            }
        }
    }


    fun setRefreshListener(refreshListener: OnTriggerPageRefreshListener?) {
        this.refreshListener = refreshListener
    }
}
