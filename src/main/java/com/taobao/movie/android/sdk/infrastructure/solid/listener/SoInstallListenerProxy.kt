/*
 * Wraps an optional so-install listener for one so group, reporting each install outcome to the
 * monitor before forwarding it. Failures also show a toast in debug builds, log, and merge any
 * extra alarm fields from the wrapped listener into the failure report.
 */
package com.taobao.movie.android.sdk.infrastructure.solid.listener

import com.taobao.movie.android.solid.listener.SoInstallListener
import com.taobao.movie.android.solid.monitor.SolidMonitor
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.ToastUtil
import java.util.HashMap

class SoInstallListenerProxy(
    private val soGroupName: String,
    private var listener: SoInstallListener?
) : SoInstallListener {

    override fun onInstallSuccess() {
        val map = HashMap<String, String>()
        map["successSoGroup"] = soGroupName
        SolidMonitor.reportFlagged(map, true)
        listener?.onInstallSuccess()
    }

    override fun onInstallFail(code: String?, msg: String?) {
        if (MovieAppInfo.getInstance().isDebug()) {
            ToastUtil.showToastMessage(0, "so install fail $msg", false)
        }
        LogUtil.logDebug("solid", "onInstallFail group:${soGroupName}code:$code msg:$msg")
        val map = HashMap<String, String>()
        map["failSoGroup"] = soGroupName
        alarmExtraMap()?.run {
            map.putAll(this)
        }
        SolidMonitor.report(code, msg, map)

        // A failure also reports the group under the successSoGroup key, mirroring the success
        // report with the flag set to false.
        val map2 = HashMap<String, String>()
        map2["successSoGroup"] = soGroupName
        SolidMonitor.reportFlagged(map2, false)
        listener?.onInstallFail(code, msg)
    }

    override fun alarmExtraMap(): Map<String, String>? {
        return listener?.alarmExtraMap()
    }
}
