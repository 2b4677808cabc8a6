/*
 * Implements a web-container bridge plugin that adds, removes and checks calendar reminders for a
 * page. execute routes on the action name. Add and cancel first request the WRITE_CALENDAR
 * permission and hand the plugin, callback and parsed params to a permission listener, while the
 * existence check runs at once and answers through the callback. Plans are keyed by buildPlanKey:
 * insertCalendarPlan stores the inserted id under that key in CalendarUtils2, and isPlanExist and
 * deleteCalendarPlan read it back as updateTime. The companion's static methods expose the private
 * lookup, the error reporting and the host context to code outside the class, and every method
 * runs its own body only when InstrumentAPI.support declines its `$surgeonFlag` hook flag.
 */
package unnamed

import android.content.Context
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult

import com.alibaba.fastjson.JSONObject
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

import java.util.LinkedList

class CalendarPlugin : GalveMexApiPlugin() {
    companion object {
        private
        var `$surgeonFlag`: ISurgeon? = null

        /**
         * Static bridge to the private isPlanExist; it carries that method's side effects on the
         * event and lets its exceptions through.
         */
        @JvmStatic
        fun queryPlanExist(
            plugin: CalendarPlugin,
            context: Context?,
            event: CalendarEvent?
        ): Boolean {
            return plugin.isPlanExist(
                context,
                event
            )
        }

        /**
         * Recomputes the plan key and reads the stored id before deleting, so the key matches the
         * one written at insert time as long as title and start time are unchanged; updateTime is
         * -1 when nothing was stored. Returns -1 when the plugin has no context or the event is
         * null, otherwise whatever CalendarUtil.deleteEvent returns.
         */
        @JvmStatic
        fun deleteCalendarPlan(
            plugin: CalendarPlugin,
            context: Context?,
            event: CalendarEvent?
        ): Int {
            val flag = "8"
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(
                    surgeon,
                    flag
                )
            ) surgeon!!.`surgeon$dispatch`("8", plugin, context, event) as Int else {
                if (plugin.getContext() != null && event != null) {
                    event.uid = plugin.buildPlanKey(event)
                    event.updateTime = CalendarUtils2.getLong(event.uid, -1L)
                    CalendarUtil.deleteEvent(context, event)
                } else -1
            }
        }

        /**
         * Exposes the plugin's mContext field to callers outside the class.
         */
        @JvmStatic
        fun getHostContext(plugin: CalendarPlugin): Context? {
            return plugin.mContext
        }

        /**
         * Static bridge to the private callbackError, so outside callers can answer the page with
         * the same error shape.
         */
        @JvmStatic
        fun reportError(plugin: CalendarPlugin, returnCode: String?, context: WVCallBackContext?) {
            plugin.callbackError(returnCode, context)
        }

        /**
         * Returns -1 when the context is null or when anything throws, including a null event
         * reaching the !! below; failures are logged under TMCalendarPlugin_PP. On success the new
         * id is both returned and stored under the plan key, so an insert returning 42 makes later
         * lookups of that key read updateTime 42.
         */
        @JvmStatic
        fun insertCalendarPlan(
            plugin: CalendarPlugin,
            context: Context?,
            event: CalendarEvent?
        ): Long {
            val flag = "6"
            val surgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(
                    surgeon,
                    flag
                )
            ) surgeon!!.`surgeon$dispatch`("6", plugin, context, event) as Long else {
                try {
                    if (context == null) {
                        return -1
                    }

                    event!!.uid = plugin.buildPlanKey(event)
                    val insertEvent = CalendarUtil.insertEvent(context, event)
                    CalendarUtils2.putLong(event.uid, insertEvent)
                    insertEvent
                } catch (e: Exception) {
                    Logger.d("TMCalendarPlugin_PP", e)
                    -1
                }

            }
        }
    }

    /**
     * Answers the page with a failure: the WVResult carries false under "result" and the given
     * code under "returnCode", and nothing is sent when mCallback is null. Codes used in execute
     * are 10001 for missing or unreadable params, 10021 when no matching plan exists and 10003
     * when the lookup throws.
     */
    private fun callbackError(returnCode: String?, mCallback: WVCallBackContext?) {
        val flag = "5"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(
                surgeon,
                flag
            )
        ) surgeon!!.`surgeon$dispatch`("5", this, returnCode, mCallback) else {
            val result = WVResult()
            result.a("result", false)
            result.b("returnCode", returnCode)
            if (mCallback != null) {
                mCallback!!.j(result)
            }
        }
    }

    /**
     * Returns false for a null or unknown action and true for each of the three handled actions,
     * even when their outcome is an error; results reach the page only through callbackContext.
     * Each handled action also checks its own hook flag before running.
     */
    protected override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        val flag = "1"
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(
                surgeon,
                flag
            )
        )
            return surgeon!!.`surgeon$dispatch`("1", this, action, params, callbackContext) as Boolean
        if (action == null)
            return false
        var hasBridgeAction = true
        val jsonParams: JSONObject?

        when (action) {
            "addCalendarPlan" -> {
                val flag = "2"
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, flag))
                    surgeon!!.`surgeon$dispatch`("2", this, params, callbackContext) as Boolean
                else {
                    // A null params string, or a null parse result, ends with error 10001 and no
                    // permission request.
                    jsonParams = if (params != null) params.fastJSONfy() else null
                    if (jsonParams == null) {
                        callbackError("10001", callbackContext)
                    } else {
                        // 日历权限申请
                        val permissions = arrayOf("android.permission.WRITE_CALENDAR")
                        // The request does not block: execute returns true right away, and any
                        // further work happens in CalendarPermissionListener, which receives this
                        // plugin, the callback and the parsed params.
                        val permissionRequest2 =
                            PermissionRequest2(permissions, "日历权限使用说明", null, null)
                        val pers = LinkedList<PermissionRequest2>()
                        pers.add(permissionRequest2)
                        val context = this.context
                        PermissionBuilder(context, pers).addPermissionListener(
                            CalendarPermissionListener(
                                this,
                                callbackContext,
                                jsonParams
                            )
                        ).request()
                    }
                    hasBridgeAction
                }
            }
            "cancelCalendarPlan" -> {
                val flag = "3"
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, flag))
                    surgeon!!.`surgeon$dispatch`("3", this, params, callbackContext) as Boolean
                else {
                    jsonParams = if (params != null) params.fastJSONfy() else null
                    if (jsonParams == null) {
                        callbackError("10001", callbackContext)
                    } else {
                        // 日历权限申请
                        val permissions = arrayOf("android.permission.WRITE_CALENDAR")
                        val permissionRequest2 =
                            PermissionRequest2(permissions, "日历权限使用说明", null, null)
                        val pers = LinkedList<PermissionRequest2>()
                        pers.add(permissionRequest2)
                        val context = this.context
                        // Same permission flow as addCalendarPlan, but the follow-up runs in
                        // PermissionCallback.
                        PermissionBuilder(context, pers).addPermissionListener(
                            PermissionCallback(
                                this,
                                callbackContext,
                                jsonParams
                            )
                        ).request()
                    }
                    hasBridgeAction
                }
            }
            "checkCalendarPlanIsExist" -> {
                val flag = "4"
                val surgeon = `$surgeonFlag`
                return if (InstrumentAPI.support(surgeon, flag))
                    surgeon!!.`surgeon$dispatch`("4", this, params, callbackContext) as Boolean
                else {
                    jsonParams = if (params != null) params.fastJSONfy() else null

                    if (jsonParams == null) {
                        callbackError("10001", callbackContext)
                    } else {
                        val planEvent: CalendarEvent
                        try {
                            // The event is built with false as its second argument; params that
                            // cannot form an event are answered with 10001.
                            planEvent = CalendarEvent(jsonParams, false)
                        } catch (exception: Exception) {
                            callbackError("10001", callbackContext)
                            return hasBridgeAction
                        }

                        try {
                            // isPlanExist rethrows lookup failures, which are answered here with
                            // 10003; a false result, including one caused by a null mContext, is
                            // answered with 10021.
                            if (isPlanExist(mContext, planEvent)) {
                                // The success answer sets "result" to true, "returnCode" to "0"
                                // and "hasAddedRemind" to true, sent only when a callback exists.
                                val result = WVResult()
                                result.a("result", true)
                                result.b("returnCode", "0")
                                result.a("hasAddedRemind", true)
                                if (callbackContext != null) {
                                    callbackContext!!.j(result)
                                }
                            } else {
                                callbackError("10021", callbackContext)
                            }
                        } catch (e1: Exception) {
                            callbackError("10003", callbackContext)
                        }

                    }
                    hasBridgeAction
                }
            }
            else -> {
                // Unknown actions are the only path where hasBridgeAction turns false, so the
                // method reports this plugin did not handle the call.
                hasBridgeAction = false
            }
        }
        return hasBridgeAction
    }

    /**
     * Returns false for a null context or event. Any exception from the lookup is logged and
     * rethrown. As a side effect, sets uid and updateTime on the passed event.
     */
    private fun isPlanExist(context: Context?, event: CalendarEvent?): Boolean {
        val flag = "7"
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(
                surgeon,
                flag
            )
        ) surgeon!!.`surgeon$dispatch`("7", this, context, event) as Boolean else {
            // updateTime falls back to -1 when no id is stored for the key; syncEvent's answer is
            // returned as the existence result.
            try {
                if (context != null && event != null) {
                    event.uid = buildPlanKey(event)
                    event.updateTime = CalendarUtils2.getLong(event.uid, -1L)
                    return CalendarUtil.syncEvent(context, event)
                }
            } catch (e: Exception) {
                Logger.d("TMCalendarPlugin_PP", e)
                throw e
            }

            false
        }
    }

    /**
     * Identifies a plan by title and start time only: the key is "Calendar_" plus the MD5 of their
     * string concatenation. For example, title "Show" with startTime 1000 hashes "Show1000", so
     * two events with the same pair share one key. A null event throws.
     */
    fun buildPlanKey(event: CalendarEvent?): String {
        val flag = "9"
        val surgeon = `$surgeonFlag`
        return if (InstrumentAPI.support(
                surgeon,
                flag
            )
        ) surgeon!!.`surgeon$dispatch`("9", this, event) as String else "Calendar_" + Md5Utils.md5(event!!.title + event.startTime)
    }
}
