package unnamed

import android.content.Context
import com.taobao.movie.android.commonui.component.BaseActivity

/**
 * The app update check as the home pop-ups use it; the state and the work are AppUpdateHelper2's.
 */
object AppUpdateUtil {

    /** Whether update checks may run. */
    var enabled: Boolean
        get() = AppUpdateHelper2.enabled
        set(value) {
            AppUpdateHelper2.enabled = value
        }

    /** Set when the user left to allow installs from unknown sources, to check again on return. */
    var updatePending: Boolean
        get() = AppUpdateHelper2.updatePending
        set(value) {
            AppUpdateHelper2.updatePending = value
        }

    fun isUpdatePending(): Boolean = AppUpdateHelper2.isUpdatePending()

    fun getApkMd5(context: Context): String? = AppUpdateHelper2.getApkMd5(context)

    fun computeApkMd5(context: Context): String? = AppUpdateHelper2.computeApkMd5(context)

    fun checkUpdate(activity: BaseActivity?, productId: String?, productVer: String?, hand: Boolean) =
        AppUpdateHelper2.checkUpdate(activity, productId, productVer, hand)

    fun getLatestVersion(context: Context): String? = AppUpdateHelper2.getLatestVersion(context)

    fun saveLatestVersion(latestVersion: String?) = AppUpdateHelper2.saveLatestVersion(latestVersion)

    fun canInstallApks(): Boolean = AppUpdateHelper2.canInstallApks()

    fun openUnknownSourcesSettings(context: Context): Boolean = AppUpdateHelper2.openUnknownSourcesSettings(context)

    /** A shown update dialog ends this round of update checks. */
    fun onUpdateDialogShow() {
        enabled = false
    }
}
