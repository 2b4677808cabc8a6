package unnamed

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext

/**
 * Camera permission asked by the page's requestPermission bridge: granted reports "success";
 * a refusal goes to PermissionPlugin.checkPermissionRationale, which offers the settings dialog
 * once the system will no longer ask.
 */
class CameraPermissionListener(
    private val plugin: PermissionPlugin,
    private val callbackContext: WVCallBackContext?
) : PermissionListenerAdapter() {

    override fun onPermissionGranted() {
        callbackContext?.k("success")
    }

    override fun onPermissionDenied(permissions: Array<out String>) {
        val activity = plugin.context as? Activity ?: return
        PermissionPlugin.checkPermissionRationale(plugin, arrayOf(*permissions), activity, callbackContext)
    }
}
