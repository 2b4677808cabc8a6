package unnamed

import android.content.pm.PackageInfo
import com.alibaba.pictures.share.ShareManager

object PackageUtils {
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
}
