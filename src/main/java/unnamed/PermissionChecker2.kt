package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds permissions, asked without a page at hand (the application context). */
object PermissionChecker2 {

    /** True when every one of [permissions] is granted (so also for none). */
    @JvmStatic
    fun hasPermissions(permissions: Array<String>?): Boolean {
        val context = AppContext2.getApplication() ?: return false
        return permissions.orEmpty().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
