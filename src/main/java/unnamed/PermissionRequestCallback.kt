/*
 * Receives the result of the calendar permission request for a CalendarReminderPlugin bridge call.
 * A denial and a rationale both pass the denied permissions to the plugin's denial check. A grant
 * moves the work to a background task. handleCacheRequest parses the event and skips insertion
 * when the cache already has an entry for its uid. Otherwise it inserts the event, caches the
 * returned id and answers the web callback with a result and return code.
 */
package unnamed

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.utils.MovieCacheSet

class PermissionRequestCallback internal constructor(
    private val host: CalendarReminderPlugin,
    private val callback: WVCallBackContext?,
    private val params: JSONObject
) : PermissionListenerAdapter() {
    override fun onPermissionDenied(deniedPermissions: Array<out String>) {
        // Both denial paths cast the plugin context to Activity, so the plugin must run inside
        // one.
        val context = CalendarReminderPlugin.getPluginContext(host) as Activity
        CalendarReminderPlugin.checkPermissionsDenied(host, arrayOf<String?>(*deniedPermissions), context, callback)
    }

    override fun onPermissionGranted() {
        TaskExecutor.submit2 { handleCacheRequest(params, callback, host) }
    }

    override fun onShowRationale(deniedPermissions: Array<out String>) {
        val context = CalendarReminderPlugin.getPluginContext(host) as Activity
        CalendarReminderPlugin.checkPermissionsDenied(host, arrayOf<String?>(*deniedPermissions), context, callback)
    }

    companion object {
        @JvmStatic
        fun handleCacheRequest(
            params: JSONObject,
            callback: WVCallBackContext?,
            host: CalendarReminderPlugin
        ) {
            val event: CalendarEvent
            try {
                // Params that CalendarEvent cannot be built from get returnCode 10001 before any
                // cache or calendar access.
                event = CalendarEvent(params, true)
            } catch (e: Exception) {
                val ret = WVResultBuilder.createResult("result", "false", "returnCode", "10001")
                callback?.error(ret)
                return
            }
            try {
                val updateTime = MovieCacheSet.getDefault().getLong(event.uid, -1L)
                // A stored value means this uid was already inserted, so success is reported
                // without adding a duplicate event.
                if (updateTime != -1L) {
                    val r = WVResult()
                    r.addData("result", "true")
                    r.addData("returnCode", "0")
                    callback?.success(r)
                } else {
                    event.updateTime = updateTime
                    val id = CalendarUtil.insertEvent(CalendarReminderPlugin.getPluginContext(host), event)
                    // An id of -1 counts as failure and gets 10003; any other id becomes the
                    // cached value for the uid.
                    if (id != -1L) {
                        event.updateTime = id
                        MovieCacheSet.getDefault().putLong(event.uid, id)
                        val r = WVResult()
                        r.addData("result", "true")
                        r.addData("returnCode", "0")
                        callback?.success(r)
                    } else {
                        val r = WVResult()
                        r.addData("result", "false")
                        r.addData("returnCode", "10003")
                        callback?.error(r)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the cache or the calendar insert is reported with the same
                // 10003 code.
                val ret = WVResultBuilder.createResult("result", "false", "returnCode", "10003")
                callback?.error(ret)
            }
        }
    }
}
