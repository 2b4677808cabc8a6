/*
 * Web-page bridge plugin that answers the requestPermission action by asking for camera or
 * location permission and reporting back through the page callback. execute parses the JSON params
 * and routes on their permission field, and the camera and location requests go to PermissionUtil
 * with listener objects that carry the callback. The companion holds a rationale check that can
 * show a dialog whose buttons either report failure to the page or open the app's system settings.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.taobao.windvane.jsbridge.WVCallBackContext
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.taobao.movie.android.business.R
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

class PermissionPlugin : GalveMexApiPlugin() {
    companion object {
        
        /**
         * Shows only the camera version of the dialog, whatever permission led here. The cancel
         * button reports to the callback and the confirm button does not.
         */
        private fun showCameraPermissionDialog(activity: Activity, callback: WVCallBackContext?) {
            val permissionDialog = PicturePermissionDialog(activity)
            permissionDialog.setCanceledOnTouchOutside(true)
            permissionDialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CAMERA)
            permissionDialog.setTitleText("光影想访问您的相机")
            permissionDialog.setTipContent(ResourceUtils.getString(R.string.permission_request_des_camera_default))
            
            // 取消按钮
            permissionDialog.setCancelButton("不允许") { dialog, which -> onCancelPermission(callback, dialog, which) }
            
            // 确认按钮
            permissionDialog.setConfirmButton("去设置打开") { dialog, which -> openAppSettings(activity, dialog, which) }
            permissionDialog.show()
        }
        
        /**
         * Dismisses first, then opens this app's details page. If that intent cannot be started,
         * it falls back to the general application list. Both use the same request code, so the
         * activity sees either result the same way.
         */
        private fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:${MovieAppInfo.getInstance().getApplication().packageName}"))
                activity.startActivityForResult(intent, 20)
            } catch (e: Exception) {
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                activity.startActivityForResult(intent, 20)
            }
        }
        
        private fun onCancelPermission(callback: WVCallBackContext?, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // A null callback means the page is told nothing.
            callback?.d("failed")
        }
        
        @JvmStatic
        fun checkPermissionRationale(plugin: PermissionPlugin, permissions: Array<String>, activity: Activity, callback: WVCallBackContext?) {
            if (CollectionUtils.isEmpty(permissions)) return
            
            for (permission in permissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (!activity.isFinishing && activity is FragmentActivity) {
                        // Runs the dialog on the UI thread, so callers need not be on it.
                        activity.runOnUiThread { showCameraPermissionDialog(activity, callback) }
                    }
                    return
                }
            }
        }
    }
    
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        if (action == "requestPermission") {
            // A page whose URL fails this check gets no callback, but the action is still reported
            // as handled.
            if (UrlUtils2.isPluginUrlAllowed(mWebView.getUrl())) {
                val jsonObject = params?.fastJSONfy()
                // A missing params string or permission field falls back to DEFAULT, which answers
                // unsupported. Any other value matches no branch, and no callback is sent.
                when (jsonObject?.getString("permission") ?: "DEFAULT") {
                    "CAMERA" -> {
                        if (jsonObject == null) {
                            // Result fields are passed as alternating key and value strings.
                            val result = WVResultBuilder.createResult("result", "false", "returnCode", "10001")
                            callback?.c(result)
                        } else {
                            val description = ResourceUtils.getString(R.string.permission_request_des_camera_default)
                            PermissionUtil.requestCameraPermission(
                                mContext, 
                                CameraPermissionListener(this, callback), 
                                description
                            )
                        }
                    }
                    "LOCATION" -> {
                        PermissionUtil.requestLocationPermission(
                            AppEntry.instance.getApplication(), 
                            LocationPermissionCallback(callback)
                        )
                    }
                    "DEFAULT" -> {
                        callback?.d("unsupported")
                    }
                }
            }
            // true marks this action as handled. Every other action returns false.
            return true
        }
        return false
    }
}
