/*
 * Handles the app's location permission. A prompt handler is stored through request(handler) and
 * used by requestLocation. requestPermission asks for coarse and fine location together and counts
 * either grant as success. Its wrapping listener folds the partial denial and rationale cases into
 * onPermissionGranted, so the caller hears of a denial or rationale only when both permissions are
 * refused.
 */
package unnamed

import android.content.Context
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import java.util.LinkedList

object PermissionRequester {

    /** The app's own location-permission prompt, as MainActivity installs it at start. */
    fun interface LocationPromptHandler {
        fun request(context: Context, listener: IPermissionListener?)
    }

    /** Kept from MainActivity's start on; requestLocation asks through it. */
    private var locationPromptHandler: LocationPromptHandler? = null

    @JvmStatic
    fun request(handler: LocationPromptHandler) {
        // Each call replaces any handler stored before it.
        locationPromptHandler = handler
    }

    /** Asks for location with the app's prompt; before MainActivity installed one, nothing is asked. */
    @JvmStatic
    fun requestLocation(context: Context, listener: IPermissionListener?) {
        locationPromptHandler?.request(context, listener)
    }

    @JvmStatic
    fun isPermissionGranted(context: Context): Boolean {
        val hasLocationPermission = LocationPermissionUtil.hasLocationPermission(context)
        return hasLocationPermission
    }

    @JvmStatic
    fun requestPermission(
        context: Context,
        permissionTitle: String,
        code: Int,
        permissionDesc: String,
        rationalTitle: String,
        rationalDesc: String,
        permissionListener: IPermissionListener?
    ) {
        // When permission is already held, the listener hears success at once and no request is
        // built.
        if (isPermissionGranted(context)) {
            permissionListener?.onPermissionGranted()
            return
        }

        // 定位权限幂等性，只需任何一个定位授权成功就PASS
        val permissionsList: Array<String> = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )

        // Both permissions go into a single request that shares one title, code and description.
        PermissionBuilder(
            context,
            LinkedList<PermissionRequest2>().apply {
                add(
                    PermissionRequest2(
                        permissionsList,
                        permissionTitle,
                        code,
                        permissionDesc
                    )
                )
            }
        ).withTitleAndDesc(
            rationalTitle,
            rationalDesc,
            object : RationaleInterceptor {
                override fun interceptRationale(deniedPermissions: HashSet<String>): Boolean {
                    // True exactly when fewer than both were denied: a set of {FINE} gives 1 < 2,
                    // which is true, while both denied gives 2 < 2, which is false.
                    return deniedPermissions.size < permissionsList.size
                }
            }
        ).addPermissionListener(object : IPermissionListener {
            override fun onPermissionDenied(permission: Array<String>) {

                // A denied array of size 1 means the other location permission was granted, so the
                // caller gets onPermissionGranted; only both denied reaches onPermissionDenied.
                if (permission.size < permissionsList.size) {
                    permissionListener?.onPermissionGranted()
                } else {
                    permissionListener?.onPermissionDenied(permission)
                }
            }

            override fun onPermissionGranted() {
                permissionListener?.onPermissionGranted()
            }

            override fun onShowRationale(deniedPermissions: Array<String>) {
                // The same rule applies here: a rationale for just one denied permission is
                // reported as a grant, and the caller sees onShowRationale only when both are
                // denied.
                if (deniedPermissions.size < permissionsList.size) {
                    permissionListener?.onPermissionGranted()
                } else {
                    permissionListener?.onShowRationale(deniedPermissions)
                }
            }
        }).request()
    }
}
