/*
 * Requests location permission and treats a partial grant as success. When isLocationGranted is
 * true, the listener hears "granted" at once. Otherwise coarse and fine location go into one
 * PermissionRequest2 handed to PermissionBuilder. Its rationale interceptor and listener wrapper
 * both compare the denied count with the two requested, so the caller sees a denial or rationale
 * only when both were denied. A null listener is allowed: the request still runs, but nobody is
 * told the result.
 */
package unnamed

import android.Manifest
import android.content.Context
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import java.util.LinkedList
import kotlin.jvm.JvmStatic

object PermissionChecker {
    @JvmStatic
    fun isLocationGranted(context: Context): Boolean {
        return LocationPermissionUtil.hasLocationPermission(context)
    }

    @JvmStatic
    fun requestLocationPermission(
        context: Context,
        permissionTitle: String,
        requestCode: Int,
        permissionDesc: String,
        rationalTitle: String,
        rationalDesc: String,
        listener: IPermissionListener?
    ) {
        if (isLocationGranted(context)) {
            listener?.onPermissionGranted()
            return
        }
        val requestedPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionRequest = PermissionRequest2(
            requestedPermissions,
            permissionTitle,
            requestCode,
            permissionDesc
        )
        val permissionRequestList =
            LinkedList<PermissionRequest2>().apply { add(permissionRequest) }
        PermissionBuilder(context, permissionRequestList)
            .withTitleAndDesc(
                rationalTitle,
                rationalDesc,
                //位置权限同意一个、拒绝一个的情况下，拦截说明弹窗
                object : RationaleInterceptor {
                    override fun interceptRationale(deniedPermissions: HashSet<String>): Boolean {
                        // With two permissions requested, one denied gives 1 < 2 and returns true;
                        // both denied gives 2 and returns false.
                        if (deniedPermissions.size < requestedPermissions.size) {
                            return true
                        } else {
                            return false
                        }
                    }

                })
            .addPermissionListener(object : IPermissionListener {
                override fun onPermissionGranted() {
                    listener?.onPermissionGranted()
                }

                override fun onPermissionDenied(permission: Array<out String>) {
                    // A denied array of size 1 means coarse or fine was granted, which is reported
                    // as granted; only size 2 passes the denial through.
                    if (permission.size < requestedPermissions.size) {
                        listener?.onPermissionGranted()
                    } else
                        listener?.onPermissionDenied(permission)
                }

                override fun onShowRationale(deniedPermissions: Array<out String>) {
                    // Same partial-grant rule as above: one denial counts as granted.
                    if (deniedPermissions.size < requestedPermissions.size) {
                        listener?.onPermissionGranted()
                    } else
                        listener?.onShowRationale(deniedPermissions)
                }

            }).request()
    }
}
