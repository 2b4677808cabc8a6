/*
 * Lets web pages add, remove or look up device calendar events through a JS bridge, using a
 * calendar operator stored in the companion object. execute picks a handler by action name. Each
 * handler parses the params string to JSON, builds a CalendarMo and sends back a payload with a
 * result flag and a returnCode. Add and cancel first request WRITE_CALENDAR and do their work
 * inside the permission listener, while check runs at once without asking. Until register is
 * called the operator is null: check then reports not-found, and add and cancel report a system
 * error.
 */
package com.galvemex.android.h5container.api

import android.Manifest
import android.content.Context
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.CalendarMo
import com.galvemex.android.h5container.utils.LogUtil
import com.galvemex.android.h5container.utils.fastJSONfy

import java.util.LinkedList

import unnamed.PermissionBuilder
import unnamed.PermissionRequest2

/**
 * CalendarPlugin
 */
class TMCalendarPlugin : GalveMexApiPlugin() {

    companion object {
        const val BRIDGE_NAME = "TMCalendar"

        /**
         * Shared by every plugin instance; each later register call replaces it. While null,
         * operator calls fall back to false or -1L.
         */
        private var calendarOperator: ICalendarOperator? = null

        fun register(proxy: ICalendarOperator) {
            calendarOperator = proxy
        }

        /**
         * Sent as the "returnCode" string; "0" goes only with result true, and each other code
         * marks which step failed.
         */
        const val RETURN_SUCCESS = "0"
        const val RETURN_PERMISSION_ERROR = "10002"
        const val RETURN_SYSTEM_ERROR = "10003"
        const val RETURN_PARMAS_ERROR = "10001"
        const val RETURN_EVENT_ERROR = "10021"
        const val RETURN_CONTAIN_CAL = "10011"

        /**
         * Action names that execute matches exactly; any other name is not handled.
         */
        const val ACTION_CHECK_CALENDAR_PLAN = "checkCalendarPlanIsExist"
        const val ACTION_CANCEL_CALENDAR_PLAN = "cancelCalendarPlan"
        const val ACTION_ADD_CALENDAR_PLAN = "addCalendarPlan"
    }

    /**
     * Builds a payload with result false and returnCode set to code; with a null callback context
     * no call is made.
     */
    private fun callbackError(code: String, callbackContext: WVCallBackContext?) {
        val result = WVResult()
        result.a("result", false)
        result.b("returnCode", code)
        callbackContext?.j(result)
    }

    /**
     * 添加日历
     */
    fun addCalendarPlan(params: String?, callbackContext: WVCallBackContext?): Boolean {

        // A null params, or a null from fastJSONfy, reports 10001 and still returns true, so the
        // action counts as handled.
        val jsonParams = params?.fastJSONfy() ?: run {
            callbackError(RETURN_PARMAS_ERROR, callbackContext)
            return true
        }

        // Only WRITE_CALENDAR is requested, with a rationale title; the same request is built in
        // cancelCalendarPlan.
        var permissionRequest = PermissionRequest2(
            arrayOf(Manifest.permission.WRITE_CALENDAR),
            "日历权限使用说明",
            null,
            null
        )

        var requestList: LinkedList<PermissionRequest2> = LinkedList<PermissionRequest2>()
        requestList.add(permissionRequest)

        // The outcome is reported only from the listener; the method returns true whatever the
        // permission result.
        PermissionBuilder(context, requestList)
            .addPermissionListener(object : IPermissionListener {
                // Being asked to show a rationale is reported as a permission failure (10002), the
                // same as a denial.
                override fun onShowRationale(deniedPermissions: Array<String>) {
                    callbackError(RETURN_PERMISSION_ERROR, callbackContext)
                }

                override fun onPermissionGranted() {
                    // CalendarMo is built only after the grant, and a constructor exception is
                    // reported as 10001, not as a system error.
                    val calendarMo = try {
                        CalendarMo(jsonParams)
                    } catch (e: Exception) {
                        callbackError(RETURN_PARMAS_ERROR, callbackContext)
                        return
                    }
                    try {
                        /**
                         * 查询日历，判断是否存在
                         */
                        val hasAdded =
                            calendarOperator?.isEventExistByTitleAndStartTime(context, calendarMo)
                                ?: false

                        // An event with the same title and start time stops the add with 10011, so
                        // the same plan is not inserted twice.
                        if (hasAdded) {
                            callbackError(RETURN_CONTAIN_CAL, callbackContext)
                            LogUtil.d("TMCalendar", "日历事件已存在")
                            return
                        }
                        // -1L, whether returned by addCalendar or used because no operator is set,
                        // means failure; any other value, such as a row id, counts as success.
                        val result =
                            calendarOperator?.addCalendar(mContext, calendarMo) ?: -1L
                        if (result != -1L) {
                            // The add success payload carries an extra "success" string "true"
                            // besides result and returnCode.
                            val addResult = WVResult()
                            addResult.a("result", true)
                            addResult.b("success", "true")
                            addResult.b("returnCode", RETURN_SUCCESS)
                            callbackContext?.j(addResult)
                            LogUtil.d("TMCalendar", "日历添加成功")
                        } else {
                            callbackError(RETURN_SYSTEM_ERROR, callbackContext)
                        }
                    } catch (e: Exception) {
                        // Any exception from the operator during lookup or insert is reported as
                        // 10003.
                        callbackError(RETURN_SYSTEM_ERROR, callbackContext)
                        return
                    }
                }

                override fun onPermissionDenied(permission: Array<String>) {
                    callbackError(RETURN_PERMISSION_ERROR, callbackContext)
                }

            }).request()
        return true
    }

    /**
     * 移除日历
     */
    fun cancelCalendarPlan(params: String?, callbackContext: WVCallBackContext?): Boolean {
        // Parameter handling matches addCalendarPlan: null input gives 10001 and returns true.
        val jsonParams = params?.fastJSONfy() ?: run {
            callbackError(RETURN_PARMAS_ERROR, callbackContext)
            return true
        }

        var permissionRequest = PermissionRequest2(
            arrayOf(Manifest.permission.WRITE_CALENDAR),
            "日历权限使用说明",
            null,
            null
        )

        var requestList: LinkedList<PermissionRequest2> = LinkedList<PermissionRequest2>()
        requestList.add(permissionRequest)

        PermissionBuilder(context, requestList).addPermissionListener(object :
            IPermissionListener {
            override fun onShowRationale(deniedPermissions: Array<String>) {
                callbackError(RETURN_PERMISSION_ERROR, callbackContext)
            }

            // As in add, the CalendarMo is built only after the grant, and a constructor exception
            // is reported as 10001.
            override fun onPermissionGranted() {
                val calendarMo = try {
                    CalendarMo(jsonParams)
                } catch (e: Exception) {
                    callbackError(RETURN_PARMAS_ERROR, callbackContext)
                    return
                }
                try {
                    // Only -1L is failure, so a return of 0 is still reported as success.
                    val result =
                        calendarOperator?.deleteCalendarEventByTitleAndTime(mContext, calendarMo)
                            ?: -1L

                    if (result != -1L) {
                        val successResult = WVResult()
                        successResult.a("result", true)
                        successResult.b("returnCode", RETURN_SUCCESS)
                        callbackContext?.j(successResult)
                    } else {
                        callbackError(RETURN_SYSTEM_ERROR, callbackContext)
                    }
                } catch (e: Exception) {
                    callbackError(RETURN_SYSTEM_ERROR, callbackContext)
                }
            }

            override fun onPermissionDenied(permission: Array<String>) {
                callbackError(RETURN_PERMISSION_ERROR, callbackContext)
            }

        }).request()
        return true
    }

    /**
     * 判断日历是否存在
     */
    fun checkCalendarPlan(params: String?, context: WVCallBackContext?): Boolean {
        // Check requests no permission; parsing and CalendarMo construction happen before any
        // lookup, and either failure returns 10001.
        val jsonObject = params?.fastJSONfy() ?: run {
            callbackError(RETURN_PARMAS_ERROR, context)
            return true
        }
        val calendarMo = try {
            CalendarMo(jsonObject)
        } catch (e: Exception) {
            callbackError(RETURN_PARMAS_ERROR, context)
            return true
        }

        try {
            /**
             * 查询日历，判断是否存在
             */
            val hasAdded =
                calendarOperator?.isEventExistByTitleAndStartTime(mContext, calendarMo)
                    ?: false
            // Only a found event gives result true with hasAddedRemind true; when nothing is
            // found, or no operator is registered, the reply is 10021 with result false.
            if (hasAdded) {
                val result = WVResult()
                result.a("result", true)
                result.b("returnCode", RETURN_SUCCESS)
                result.a("hasAddedRemind", true)
                context?.j(result)
            } else {
                callbackError(RETURN_EVENT_ERROR, context)
            }
        } catch (e: Exception) {
            callbackError(RETURN_SYSTEM_ERROR, context)
        }
        return true
    }

    /**
     * A null or unknown action returns false, while the three known actions always return true and
     * report their outcome through the callback.
     */
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {

        return when (action) {
            ACTION_CHECK_CALENDAR_PLAN -> checkCalendarPlan(params, callbackContext)

            ACTION_CANCEL_CALENDAR_PLAN -> cancelCalendarPlan(params, callbackContext)

            ACTION_ADD_CALENDAR_PLAN -> addCalendarPlan(params, callbackContext)

            else -> false
        }
    }
}
