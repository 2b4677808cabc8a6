/*
 * Handles the H5 "requestPermission" action for camera and location, and reports grant or denial
 * through the JS callback. Pages whose URL H5Utils rejects are marked handled and get no reply. A
 * camera request that is denied without a rationale leads to a dialog. In that dialog, the cancel
 * button sends "failed", and the confirm button opens the system settings for this app. The
 * companion holds the shared dialog handlers, plus a calendar dialog that callers elsewhere can
 * show with the same buttons.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.taobao.windvane.jsbridge.WVCallBackContext
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog
import com.alibaba.pictures.cornerstone.Cornerstone
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.h5windvane.resourcehandler.H5Utils
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.authority60.PermissionUtil
import com.taobao.movie.android.utils.authority60.SimplePermissionListener
import com.taobao.movie.appinfo.MovieAppInfo
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import unnamed.WVResultBuilder

class RequestPermission : GalveMexApiPlugin() {
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        var isHandled = false

        if ("requestPermission" == action) {
            isHandled = true
            // The check runs before params are parsed, so a rejected page still gets true but no
            // success or error call.
            if (!H5Utils.isPluginAllowed(mWebView.url)) {
                //url verify fail
                return isHandled
            }
            val data = params?.fastJSONfy()
            // A null params, JSON that cannot be parsed, or a missing "permission" key all resolve
            // to "DEFAULT", which answers "unsupported".
            val type = data?.getString("permission") ?: "DEFAULT"
            // Any other string matches no branch, so the call is reported handled and no callback
            // is called.
            when (type) {
                "CAMERA" ->
                    if (data == null) {
                        val result = WVResultBuilder.createResult("result", "false", "returnCode", "10001")
                        callbackContext?.error(result)
                    } else {
                        PermissionUtil.requestCameraPermission(
                            mContext,
                            object : SimplePermissionListener() {
                                override fun onPermissionGranted() {
                                    callbackContext?.success("success")
                                }

                                override fun onPermissionDenied(permission: Array<out String>) {
                                    // Denial is handled only when mContext is an Activity, because
                                    // the rationale check and the dialog need one; otherwise the
                                    // page gets no reply.
                                    val context = mContext
                                    if (context is Activity) {
                                        handlePermissionDenied(permission, context, callbackContext)
                                    }
                                }
                            },
                            ResHelper.getString(R.string.permission_request_des_camera_default)
                        )
                    }
                "DEFAULT" -> // default do not support
                    callbackContext?.error("unsupported")
                "LOCATION" -> // location
                    PermissionUtil.requestDefaultLocationPermission(
                        Cornerstone.instance.application,
                        object : SimplePermissionListener() {
                            override fun onPermissionGranted() {
                                callbackContext?.success("success")
                            }

                            override fun onPermissionDenied(permission: Array<out String>) {
                                // Coarse location is recorded as denied whatever the permission
                                // array holds, and then the page gets "failed".
                                PermissionUtil.addDeniedPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                callbackContext?.error("failed")
                            }
                        }
                    )
            }
        }
        return isHandled
    }

    private fun handlePermissionDenied(
        permission: Array<out String>,
        context: Activity,
        callbackContext: WVCallBackContext?
    ) {
        // Stops at the first permission the system would not explain again, e.g. camera after
        // "don't ask again", and shows the dialog at most once. If every permission still allows a
        // rationale, nothing is shown and no callback is called.
        if (permission.isNotEmpty()) {
            for (p in permission) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, p)) {
                    // neverAgain
                    if (!context.isFinishing && context is FragmentActivity) {
                        context.runOnUiThread { showCameraPermissionDialog(context, callbackContext) }
                    }
                    return
                }
            }
        }
    }

    private fun showCameraPermissionDialog(activity: Activity, callbackContext: WVCallBackContext?) {
        val dialog = PicturePermissionDialog(activity)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CAMERA)
        dialog.setTitleText("悦影想访问您的相机")
        dialog.setTipContent(ResHelper.getString(R.string.permission_request_des_camera_default))
        dialog.setCancelButton(
            "不允许"
        ) { di, which -> onCalendarDenied(callbackContext, di, which) }
        dialog.setConfirmButton(
            "去设置打开"
        ) { di, which -> openAppSettings(activity, di, which) }
        dialog.show()
    }

    companion object {
        /**
         * Has the same buttons as the camera dialog, but takes any Activity, and openAppSettings
         * casts that Activity to FragmentActivity.
         */
        fun showCalendarPermissionDialog(activity: Activity, callbackContext: WVCallBackContext?) {
            val dialog = PicturePermissionDialog(activity)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setPermissionType(PicturePermissionDialog.TMDialogPermissionType.THEME_PERMISSION_CALENDAR)
            dialog.setTitleText("悦影想访问您的日历")
            dialog.setTipContent("同意后，影片开场前我们会提醒你哦")
            dialog.setCancelButton(
                "不允许"
            ) { di, which -> onCalendarDenied(callbackContext, di, which) }
            dialog.setConfirmButton(
                "去设置打开"
            ) { di, which -> openAppSettings(activity, di, which) }
            dialog.show()
        }

        internal fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            try {
                // The app-details screen is addressed with a "package:" URI for this application.
                // If launching it throws, the general list of installed applications opens
                // instead, with the same request code 20.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(
                        Uri.parse(
                            "package:"
                                    + MovieAppInfo.getInstance().getApplication().packageName
                        )
                    )
                (activity as FragmentActivity).startActivityForResult(intent, 20)
            } catch (e: Exception) {
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                (activity as FragmentActivity).startActivityForResult(intent, 20)
            }
        }

        /**
         * Serves the cancel button of both dialogs, so camera and calendar denials report the same
         * "failed" string.
         */
        internal fun onCalendarDenied(callbackContext: WVCallBackContext?, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callbackContext?.error("failed")
        }
    }
}
