/*
 * Answers a runtime permission request for a calendar reminder plugin and holds the routine that
 * removes a stored calendar event. A grant hands a CacheTask built from the saved params, callback
 * and host to TaskExecutor; a denial goes back to the host. processCacheRequest builds a
 * CalendarEvent from the params and reads the value stored under its uid in MovieCacheSet. If a
 * value exists, it deletes the event through CalendarUtil, and it reports returnCode 0 through j
 * or 10003 through c.
 */
package unnamed

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.utils.MovieCacheSet

class WebPermissionCallback internal constructor(
    private val host: CalendarReminderPlugin,
    private val callbackContext: WVCallBackContext?,
    private val params: JSONObject?
) : PermissionListenerAdapter() {

    companion object {
        @JvmStatic
        fun processCacheRequest(
            params: JSONObject?,
            callbackContext: WVCallBackContext?,
            host: CalendarReminderPlugin
        ) {
            // a failed parse is reported once, and the lookup below does not run
            val event: CalendarEvent? = try {
                CalendarEvent(params, true)
            } catch (e: Exception) {
                callbackContext?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
                return
            }
            val uid = event?.uid

            try {
                // -1 means nothing is stored for this uid
                var result = MovieCacheSet.getDefault().getLong(uid, -1L)
                if (result != -1L) {
                    event?.updateTime = result
                    // result is reused for the delete's return value, so -1 from CalendarUtil
                    // takes the failure branch just as a missing entry does.
                    result = CalendarUtil.deleteEvent(host.getPluginContext(), event)
                }
                if (result != -1L) {
                    // After a delete, the uid's entry is set back to -1, so a repeat request finds
                    // nothing stored.
                    MovieCacheSet.getDefault().putLong(event!!.uid, -1L)
                    callbackContext?.j(
                        WVResult().apply {
                            b("result", "true")
                            b("returnCode", "0")
                        }
                    )
                } else {
                    callbackContext?.c(
                        WVResult().apply {
                            b("result", "false")
                            b("returnCode", "10003")
                        }
                    )
                }
            } catch (e: Exception) {
                callbackContext?.c(WVResultBuilder.createResult("result", "false", "returnCode", "10003"))
            }
        }
    }

    override fun onPermissionGranted() {
        TaskExecutor.submit2(CacheTask(params, callbackContext, host, 1))
    }

    override fun onPermissionDenied(deniedPermissions: Array<String>) {
        // The cast requires the plugin context to be an Activity; any other context throws
        // ClassCastException.
        host.checkPermissionsDenied(deniedPermissions, host.getPluginContext() as Activity, callbackContext)
    }
}
