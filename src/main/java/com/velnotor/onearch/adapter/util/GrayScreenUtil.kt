/*
 * Decides whether a page should be drawn in gray from one config group holding a start time, an
 * end time, an all-pages flag and a list of page names. isGrayPage first requires the current time
 * to fall inside the configured window, then returns true if the all-pages flag is set, and
 * otherwise looks the page name up in the parsed name list.
 */
package com.velnotor.onearch.adapter.util

import unnamed.AppEntry

object GrayScreenUtil {
    private const val NOTIFY_CONFIG_GROUP_GRAY_SCREEN = "gray_screen_config"

    private const val GRAY_SCREEN_ALL = "gray_screen_all"

    private const val GRAY_SCREEN_NAMES = "gray_screen_names"

    private const val START_TIME = "start_time"

    private const val END_TIME = "end_time"

    /**
     * 灰色页面判断逻辑
     *
     * @return [true]表示当前为灰色页面，否则为常态页面。
     */
    fun isGrayPage(className: String): Boolean {
        val startTimeStr =  AppEntry.notifyGroups.getString(NOTIFY_CONFIG_GROUP_GRAY_SCREEN,START_TIME,"")
        val endTimeStr = AppEntry.notifyGroups.getString(NOTIFY_CONFIG_GROUP_GRAY_SCREEN,END_TIME,"")
        val startTime = DateUtil.dateToStamp(startTimeStr)
        val endTime = DateUtil.dateToStamp(endTimeStr)
        // The time window is checked first, so outside it neither the all-pages flag nor the name
        // list is consulted.
        if(!isValidTime(startTime,endTime)){
            return false
        }
        // Only the exact string "true" turns on every page; any other value, including the default
        // "false", falls through to the list.
        if("true"==AppEntry.notifyGroups.getString(NOTIFY_CONFIG_GROUP_GRAY_SCREEN,GRAY_SCREEN_ALL,"false")){
            return true
        }
        return isSpecGrayPage(className)
    }

    private fun isValidTime(startTime: Long, endTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // The window excludes both ends: with start 1000 and end 2000, a time of 1000 fails, 1001
        // and 1999 pass, and 2000 fails.
        if ((startTime + 1) <= currentTime && currentTime < endTime) {
            return true
        }
        return false
    }

    /**
     * 判断特定的灰色页面
     *
     * @param pageName 页面名称
     * @return pageName在列表中则为灰色页面
     */
    private fun isSpecGrayPage(pageName: String): Boolean {
        val grays = AppEntry.notifyGroups.getString(NOTIFY_CONFIG_GROUP_GRAY_SCREEN, GRAY_SCREEN_NAMES,"")
        if(grays.isNullOrEmpty()){
            return false
        }
        var grayList: Array<String>? = null
        try {
            grayList = AppEntry.eventBus.parseStringArray(grays)
        } catch (e: java.lang.Exception) {
            // A parse failure is printed and leaves grayList null, so the page counts as not gray.
            e.printStackTrace()
        }
        // The match is by exact equality with a list element.
        return grayList != null && grayList.isNotEmpty() && (grayList.contains(pageName))
    }
}
