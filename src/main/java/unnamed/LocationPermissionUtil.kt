/*
 * Reports whether the app may read location, choosing the rule by platform level and target SDK.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class LocationPermissionUtil {
    companion object {
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean {
            // On Android 12 or later with a target of 12 or later, either a coarse or a fine grant
            // suffices; otherwise, from Android 6 on, only a fine grant counts.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S) {
                (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else {
                // Before Android 6, permissions are granted at install, so no runtime check
                // applies.
                true
            }
        }
    }
}
