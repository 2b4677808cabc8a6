/*
 * Wraps an optional native library install listener for one named group, reporting each outcome to
 * the monitor before forwarding it. Failures also show a toast in debuggable builds and are
 * written to the log.
 */
package unnamed

import com.taobao.movie.android.solid.listener.SoInstallListener
import com.taobao.movie.android.solid.monitor.SolidMonitor
import com.taobao.movie.appinfo.MovieAppInfo

import java.util.HashMap

class SoGroupInstallListener(private val soGroupName: String,
                             private var listener: SoInstallListener?) : SoInstallListener {
    /**
     * Extra alarm tags come from the wrapped listener, or null when there is none.
     */
    override fun alarmExtraMap(): MutableMap<String, String>? {
        return listener?.alarmExtraMap()
    }

    override fun onInstallFail(errorCode: String?, errorMsg: String?) {
        if (MovieAppInfo.getInstance().isDebuggable) {
            ToastHelper.showToast(0, "so install fail $errorMsg", false)
        }
        Logger2.log("solid", StringBuilderUtils2.appendAll(StringBuilderFactory.createBuilder("onInstallFail group:"), soGroupName, "code:", errorCode, " msg:").append(errorMsg).toString())
        // Failure tags name the group first, then merge in the wrapped listener's extras, which
        // can overwrite failSoGroup.
        val failTags = HashMap<String, String>().apply {
            put("failSoGroup", soGroupName)
            alarmExtraMap()?.let {
                putAll(it)
            }
        }
        SolidMonitor.report(errorCode, errorMsg, failTags)
        val successTags = HashMap<String, String>().apply {
            put("successSoGroup", soGroupName)
        }
        // A failure is also reported as an unsuccessful flag under the same successSoGroup key.
        SolidMonitor.reportFlagged(successTags, false)
        // The wrapped listener is told last, after both reports.
        listener?.onInstallFail(errorCode, errorMsg)
    }

    override fun onInstallSuccess() {
        val successTags = HashMap<String, String>().apply {
            put("successSoGroup", soGroupName)
        }
        SolidMonitor.reportFlagged(successTags, true)
        listener?.onInstallSuccess()
    }
}
