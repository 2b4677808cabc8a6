/*
 * Handles the result of a calendar permission request for CalendarPlugin. Once permission is
 * granted, it builds a CalendarEvent from params. If CalendarPlugin already finds that event, it
 * reports "10011"; otherwise it inserts the event and answers the callback with a success
 * WVResult. Denial and rationale both report "10002" through the host. Each callback first reads
 * the shared static surgeon hook and, if the hook supports that method's id, hands it the call and
 * arguments and skips its own body.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 申请 日历权限 listener
 */
class CalendarPermissionListener internal constructor(
    internal val host: CalendarPlugin,
    internal val callback: WVCallBackContext?,
    internal val params: JSONObject?,
) : IPermissionListener {
    override fun onPermissionGranted() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }

        var event: CalendarEvent
        // Building the event from params can throw; any failure reports "10001" and stops before
        // the calendar is queried.
        try {
            event = CalendarEvent(params, false)
        } catch (e: Exception) {
            CalendarPlugin.reportError(host, "10001", callback)
            return
        }

        try {

            // The existence check runs before the insert, so an event that is already there
            // reports "10011" and returns without being added again.
            if (CalendarPlugin.queryPlanExist(host, host.context, event)) {
                CalendarPlugin.reportError(host, "10011", callback)
                Logger4.log("TMCalendar", "日历事件已存在")
                return
            }

            var eventId = CalendarPlugin.insertCalendarPlan(host, CalendarPlugin.getHostContext(host), event)
            // A result of -1 from insertCalendarPlan is reported as "10003", the same code used
            // when the check or the insert throws. When the callback is null, the success result
            // is dropped.
            if (eventId != -1L) {
                val wvResult = WVResult()
                wvResult.a("result", true)
                wvResult.b("success", "true")
                wvResult.b("returnCode", "0")
                callback?.j(wvResult)
                Logger4.log("TMCalendar", "日历添加成功")
            } else {
                CalendarPlugin.reportError(host, "10003", callback)
            }
        } catch (e: Exception) {
            CalendarPlugin.reportError(host, "10003", callback)
        }
    }

    override fun onShowRationale(deniedPermissions: Array<String>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, deniedPermissions))
            return
        }

        CalendarPlugin.reportError(host, "10002", callback)
    }

    override fun onPermissionDenied(permission: Array<String>) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, permission))
            return
        }

        CalendarPlugin.reportError(host, "10002", callback)
    }

    companion object {
        // Surgeon instrumentation hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}
