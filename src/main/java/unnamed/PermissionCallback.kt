/*
 * Answers a WindVane calendar call once the permission check ends: on grant it builds a
 * CalendarEvent from the JS params, deletes the matching calendar plan and reports success to the
 * callback; on denial or a rationale prompt it reports error 10002.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picpermission.custom.IPermissionListener

class PermissionCallback(
    private val plugin: CalendarPlugin,
    private val callContext : WVCallBackContext?,
    private val params: JSONObject
) : IPermissionListener {
    override fun onPermissionGranted() {
        //成功
        var info : CalendarEvent? = null
        // Params that CalendarEvent rejects end with 10001 before any deletion is tried.
        try {
            info = CalendarEvent(params,false)
        } catch (e: Exception){
            CalendarPlugin.reportError(plugin, "10001", callContext)
            return
        }
        try {
            val ret =
                CalendarPlugin.deleteCalendarPlan(plugin, CalendarPlugin.getHostContext(plugin), info)
            // Only -1 counts as failure; any other return value is reported as success.
            if (ret != -1) {
                val result = WVResult()
                result.a("result", true)
                result.b("returnCode", "0")
                callContext?.j(result)
            } else {
                CalendarPlugin.reportError(plugin, "10003", callContext)
            }
        } catch (e: Exception){
            // An exception thrown while deleting is reported as 10003, the same as a -1 result.
            CalendarPlugin.reportError(plugin, "10003", callContext)
        }
    }

    override fun onPermissionDenied(permission: Array<String>) {
        CalendarPlugin.reportError(plugin, "10002", callContext)
    }

    override fun onShowRationale(deniedPermissions: Array<String>) {
        CalendarPlugin.reportError(plugin, "10002", callContext)
    }
}
