package unnamed

import com.taobao.movie.android.solid.listener.SoInstallListener

/**
 * Waits for the map library group: once it is installed the held action runs (the jump that the
 * map page was asked for); a failed install drops the action.
 */
class MapSoLoadCallback(private val onActionCompleted: (() -> Unit)?) : SoInstallListener {

    override fun alarmExtraMap(): Map<String, String>? = null

    override fun onInstallFail(errorMessage: String?, errorDetail: String?) {
    }

    override fun onInstallSuccess() {
        onActionCompleted?.invoke()
    }
}
