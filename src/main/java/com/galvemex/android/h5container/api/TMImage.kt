/*
 * Handles the "saveImage" bridge action by saving a remote image into DCIM storage, asking first
 * for any permissions that H5Uitls supplies. execute picks the action and runs a PermissionBuilder
 * request. Only on grant, or when no permissions are needed, does it pass the raw options string
 * to saveImage. saveImage parses that string as JSON and answers through the same
 * WVCallBackContext.
 */
package com.galvemex.android.h5container.api

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import android.taobao.windvane.jsbridge.api.WVImage
import android.taobao.windvane.util.TaoLog
import android.text.TextUtils
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.galvemex.android.h5container.utils.H5Uitls
import com.galvemex.android.h5container.utils.ImageTool
import org.json.JSONException
import org.json.JSONObject
import unnamed.PermissionBuilder
import unnamed.PermissionRequest2
import unnamed.ResultFactory

class TMImage : WVImage() {

    internal fun saveImage(uri: String?, wvCallbackContext: WVCallBackContext?) {
        try {
            val url = JSONObject(uri)
            val httpUrl = url.optString("url", "")
            // A missing or empty "url" saves nothing and is reported through the error callback.
            if (!TextUtils.isEmpty(httpUrl)) {
                // The outcome comes through ImageSaveCallback: success() passes WVResult.c to j,
                // while error(msg) wraps msg in a WVResult under "msg" and passes it to c.
                ImageTool.saveImageToDCIM(mContext, httpUrl, object : ImageTool.ImageSaveCallback {
                    override fun success() {
                        wvCallbackContext?.j(WVResult.c)
                    }

                    override fun error(msg: String) {
                        val `object` = WVResult()
                        `object`.b("msg", msg)
                        wvCallbackContext?.c(`object`)
                    }
                })
            } else {
                val `object` = WVResult()
                `object`.b("msg", "url is empty")
                wvCallbackContext?.c(`object`)
            }
        } catch (e: JSONException) {
            val `object` = WVResult()
            `object`.b("msg", e.message)
            wvCallbackContext?.c(`object`)
        }
    }

    /**
     * Returns true only for "saveImage" once the save or the permission request has started; other
     * actions, or an exception during setup, return false.
     */
    override fun execute(
        action: String?,
        uri: String?,
        wvCallbackContext: WVCallBackContext?
    ): Boolean {
        if (TextUtils.equals(action, "saveImage")) {
            try {
                val permissions = H5Uitls.getSaveImgPermissions()
                // A null permission list means no runtime request is made, so saving starts at
                // once.
                if (permissions == null) {
                    saveImage(uri, wvCallbackContext)
                    return true
                }

                // Granting runs saveImage with the original arguments; denial and a rationale
                // prompt both end with msg "NO_PERMISSION" and save nothing.
                PermissionBuilder(
                    context, PermissionRequest2(
                        permissions, null, null, null
                    )
                ).addPermissionListener(object : IPermissionListener {
                    override fun onPermissionDenied(permission: Array<String>) {
                        val result = ResultFactory.createResult(
                            "msg",
                            "NO_PERMISSION"
                        )
                        wvCallbackContext!!.c(result)
                    }

                    override fun onPermissionGranted() {
                        saveImage(uri, wvCallbackContext)
                    }

                    override fun onShowRationale(deniedPermissions: Array<String>) {
                        val result = ResultFactory.createResult(
                            "msg",
                            "NO_PERMISSION"
                        )
                        wvCallbackContext!!.c(result)
                    }
                }).request()
                return true
            } catch (e: Exception) {
                TaoLog.a("WVImage", "Run whith some exception!")
                e.printStackTrace()
            }

        }
        return false
    }
}
