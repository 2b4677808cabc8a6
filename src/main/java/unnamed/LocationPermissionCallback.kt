/*
 * Answers a WVCallBackContext with the outcome of a permission request; on denial it first records
 * coarse location as denied, then replies with a failure message.
 */
package unnamed

import android.Manifest
import android.taobao.windvane.jsbridge.WVCallBackContext

class LocationPermissionCallback( 
    private val callbackContext: WVCallBackContext?
) : PermissionListenerAdapter() {

    override fun onPermissionDenied(permissions: Array<out String>) {
        PermissionUtil.addDeniedPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        callbackContext?.d("failed")
    }

    override fun onPermissionGranted() {
        callbackContext?.k("success")
    }
}
