/*
 * A base permission listener whose callbacks subclasses can override; the denial and rationale
 * callbacks do nothing by default.
 */
package unnamed

import com.alibaba.pictures.picpermission.custom.IPermissionListener

open class PermissionListenerAdapter : IPermissionListener {

    override fun onPermissionGranted() {
        throw NullPointerException()
    }

    override fun onPermissionDenied(permission: Array<out String>) {
    }

    override fun onShowRationale(deniedPermissions: Array<out String>) {
    }
}
