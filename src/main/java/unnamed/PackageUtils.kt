/*
 * Decides whether a package is installed by asking a package manager for its PackageInfo; any
 * thrown exception, such as a missing package, counts as not installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import com.alibaba.pictures.share.ShareManager

object PackageUtils {
    /**
     * Uses the application from ShareManager and returns false when there is none; calls are
     * serialized on the object's lock.
     */
    @JvmStatic
    @Synchronized
    fun isPackageInstalled(packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            val application = ShareManager.getApplication()
            if (application != null) {
                packageInfo = application.packageManager?.getPackageInfo(packageName, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /** The same as [isPackageInstalled]. */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = isPackageInstalled(packageName)

    /** Whether the package is installed, asked through the given context's package manager. */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        // A null context, or a null or empty name, returns false without any lookup.
        if (context == null || packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }
}
