/*
 * Connects three web-page calendar actions to the device calendar: checking, adding and cancelling
 * a reminder described by a JSON parameter string. execute parses params into a CalendarMo, and
 * each action answers through callbackError or through a WVResult carrying "result" true and
 * "returnCode" "0". Events are tied to a key built from the title and start time. addCalendarEvent
 * stores the new event id in SPProviderProxy under that key, and the query and cancel paths read
 * it back before calling CalendarUtil. Add and cancel first request WRITE_CALENDAR, so their
 * answer comes from the permission listener and not from execute's own flow.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.content.Context
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.util.Md5Util
import com.alibaba.pictures.picpermission.Permission
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import com.taobao.movie.android.common.calendar.CalendarMo
import com.taobao.movie.android.common.calendar.CalendarUtil
import com.taobao.movie.android.utils.LogUtil
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import com.youku.middlewareservice.provider.kvdata.SPProviderProxy
import unnamed.AppKeyBuilder
import java.util.LinkedList

class TMCalendarPlugin : GalveMexApiPlugin() {
    /**
     * Returns true for the three handled action names, including the early returns after a parse
     * failure, and false for a null or unknown action.
     */
    override fun execute(
        action: String?,
        params: String?,
        callback: WVCallBackContext?
    ): Boolean {
        var result = false
        if (action != null) {
            when (action) {
                "checkCalendarPlanIsExist" -> {
                    // A null params string, or one that fastJSONfy turns into null, sends "10001"
                    // and still returns true.
                    val paramObj: JSONObject? = if (params != null) params.fastJSONfy() else null
                    if (paramObj == null) {
                        callbackError("10001", callback)
                        return true
                    }
                    var calendarMo: CalendarMo? = null
                    // If CalendarMo construction throws, "10001" is sent and calendarMo stays
                    // null. The lookup below is then skipped, so only that one error goes back.
                    try {
                        calendarMo = CalendarMo(paramObj, false)
                    } catch (e: Exception) {
                        callbackError("10001", callback)
                    }
                    if (calendarMo != null) {
                        try {
                            // queryCalendarEventExists also writes eventUid and eventId into
                            // calendarMo. A hit answers with hasAddedRemind true, a miss answers
                            // "10021", and a lookup that throws answers "10003".
                            if (queryCalendarEventExists(mContext, calendarMo)) {
                                val exitResult = WVResult()
                                exitResult.a("result", true)
                                exitResult.b("returnCode", "0")
                                exitResult.a("hasAddedRemind", true)
                                callback?.j(exitResult)
                            } else {
                                //未添加
                                callbackError("10021", callback)
                            }
                        } catch (e: Exception) {
                            callbackError("10003", callback)
                        }
                    }
                    result = true
                }
                "addCalendarPlan" -> {
                    val paramObj: JSONObject? = if (params != null) params.fastJSONfy() else null
                    if (paramObj == null) {
                        callbackError("10001", callback)
                        return true
                    }
                    //需要日历权限
                    val list = LinkedList<PermissionModel?>()
                    list.add(
                        PermissionModel(
                            arrayOf("android.permission.WRITE_CALENDAR"),
                            "日历权限使用说明",
                            0,
                            null
                        )
                    )
                    // Nothing is added until the listener reports a grant. A denial and a
                    // rationale request both answer "10002", and execute marks the action handled
                    // whatever the outcome.
                    Permission(context, list).setPermissionListener(object : IPermissionListener {
                        override fun onPermissionGranted() {
                            var mo: CalendarMo? = null
                            try {
                                // CalendarMo is built inside the listener from the captured
                                // paramObj, so a bad object answers "10001" only after permission
                                // is granted.
                                mo = CalendarMo(paramObj, false)
                            } catch (e: Exception) {
                                callbackError("10001", callback)
                                return
                            }
                            try {
                                // A second add with the same title and startTime yields the same
                                // key, so it answers "10011" instead of adding a duplicate, as
                                // long as CalendarUtil.hasEvent finds the first event.
                                if (queryCalendarEventExists(context, mo)) {
                                    callbackError("10011", callback)
                                    LogUtil.logDebug("TMCalendar", "日历事件已存在")
                                    return
                                }
                                val eventId: Long = addCalendarEvent(mContext, mo)
                                // addCalendarEvent returns -1 for a null context or any exception,
                                // and both cases map to "10003".
                                if (eventId != -1L) {
                                    var addResult = WVResult()
                                    addResult.a("result", true)
                                    addResult.b("success", "true")
                                    addResult.b("returnCode", "0")
                                    callback?.j(addResult)
                                    LogUtil.logDebug("TMCalendar", "日历添加成功")
                                } else {
                                    callbackError("10003", callback)
                                }
                            } catch (e: java.lang.Exception) {
                                callbackError("10003", callback)
                            }
                        }

                        override fun onPermissionDenied(permission: Array<String>) {
                            callbackError("10002", callback)
                        }

                        override fun onShowRationale(deniedPermissions: Array<String>) {
                            callbackError("10002", callback)
                        }
                    }).request()
                    result = true
                }
                "cancelCalendarPlan" -> {
                    val paramObj: JSONObject? = if (params != null) params.fastJSONfy() else null
                    if (paramObj == null) {
                        callbackError("10001", callback)
                        return true
                    }
                    //需要日历权限
                    val list = LinkedList<PermissionModel?>()
                    list.add(
                        PermissionModel(
                            arrayOf("android.permission.WRITE_CALENDAR"),
                            "日历权限使用说明",
                            0,
                            null
                        )
                    )
                    Permission(context, list).setPermissionListener(object : IPermissionListener {
                        override fun onPermissionGranted() {
                            var mo: CalendarMo? = null
                            try {
                                mo = CalendarMo(paramObj, false)
                            } catch (e: Exception) {
                                callbackError("10001", callback)
                                return
                            }
                            try {
                                val deleteCount: Int =
                                    cancelCalendarEvent(mContext, mo)
                                // -1 comes back only when cancelCalendarEvent stops on null input.
                                // Any other count, zero included, is answered as success.
                                if (deleteCount != -1) {
                                    val deleteResult = WVResult()
                                    deleteResult.a("result", true)
                                    deleteResult.b("returnCode", "0")
                                    callback?.j(deleteResult)
                                } else {
                                    callbackError("10003", callback)
                                }
                            } catch (e: java.lang.Exception) {
                                callbackError("10003", callback)
                            }
                        }

                        override fun onPermissionDenied(permission: Array<String>) {
                            callbackError("10002", callback)
                        }

                        override fun onShowRationale(deniedPermissions: Array<String>) {
                            callbackError("10002", callback)
                        }
                    }).request()
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Every failure has this shape: "result" false plus the given code under "returnCode". With a
     * null callback nothing is sent.
     */
    private fun callbackError(errorStatus: String?, callback: WVCallBackContext?) {
        val errorResult = WVResult()
        errorResult.a("result", false)
        errorResult.b("returnCode", errorStatus)
        callback?.j(errorResult)
    }

    /**
     * Side effect: fills eventUid and eventId on calendarMo. eventId is -1 when nothing was saved
     * under the key. Exceptions from the lookup are logged and rethrown.
     */
    private fun queryCalendarEventExists(
        context: Context?,
        calendarMo: CalendarMo?
    ): Boolean {
        // Null input answers false without computing the key or touching calendarMo.
        if (context == null || calendarMo == null) {
            return false
        }
        try {
            calendarMo.eventUid = buildCalendarKey(calendarMo)
            calendarMo.eventId = SPProviderProxy.getLongOrDefault(calendarMo.eventUid, -1L)
            return CalendarUtil.hasEvent(context, calendarMo)
        } catch (e: Exception) {
            LogUtil.logException("TMCalendarPlugin_PP", e)
            // Rethrowing lets execute's catch answer "10003".
            throw e
        }
        return false
    }

    /**
     * For title "Show" and startTime 1000 the hashed string is "Show1000", and its MD5 is passed
     * with the prefix "Calendar_" to AppKeyBuilder.build. The key depends only on these two
     * fields, so events that differ in other fields share it. A null calendarMo throws through the
     * !! operator.
     */
    fun buildCalendarKey(calendarMo: CalendarMo?): String {
        return AppKeyBuilder.build(
            "Calendar_",
            Md5Util.md5("${calendarMo!!.title}${calendarMo.startTime}")
        )
    }

    private fun addCalendarEvent(
        context: Context?, calendarMo: CalendarMo?
    ): Long {
        if (context == null) {
            return -1
        }
        try {
            // The key is recomputed here so that the saved id lands under the same key the query
            // and cancel paths read.
            calendarMo!!.eventUid = buildCalendarKey(calendarMo)
            val eventId = CalendarUtil.addEvent(context, calendarMo)
            // The id returned by CalendarUtil.addEvent is saved under the key, which lets later
            // query and cancel calls recover it from SPProviderProxy.
            SPProviderProxy.saveLong(calendarMo.eventUid, eventId)
            return eventId
        } catch (e: java.lang.Exception) {
            // The exception is logged and swallowed, and control falls through to the -1 result.
            LogUtil.logException("TMCalendarPlugin_PP", e)
        }
        return -1
    }

    private fun cancelCalendarEvent(context: Context?, calendarMo: CalendarMo?): Int {
        if (this.context == null || null == calendarMo) {
            return -1
        }
        calendarMo!!.eventUid = buildCalendarKey(calendarMo)
        // eventId defaults to -1 when nothing was stored under the key, and that value is handed
        // to CalendarUtil.deleteEvent as it is. Exceptions are not caught here and reach the catch
        // in execute.
        calendarMo.eventId = SPProviderProxy.getLongOrDefault(calendarMo.eventUid, -1L)
        return CalendarUtil.deleteEvent(context, calendarMo)
    }

}
