/*
 * Exposes three JS-bridge actions under the name TMSystem: one calls
 * SettingPageHelper.toPermissionPage, and two request Android runtime permissions that differ only
 * in the shape of the reply. execute dispatches on the action string and returns false for unknown
 * actions so the bridge can treat them as unhandled. requestPermission parses the JSON params,
 * builds full permission names and answers the callback from a PermissionBuilder listener once the
 * user responds, so permission replies arrive later while the settings reply is immediate. Both
 * paths need mContext to be an Activity.
 */
package com.galvemex.android.h5container.api

import android.app.Activity
import android.content.DialogInterface
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.service.IPermissionService
import com.galvemex.android.h5container.service.registry.ServiceProvider
import com.galvemex.android.h5container.utils.SettingPageHelper
import com.galvemex.android.h5container.utils.fastJSONfy
import org.json.JSONObject
import unnamed.PermissionBuilder
import unnamed.PermissionRequest2

class TMSystemAPI : GalveMexApiPlugin() {

    companion object {
        const val BRIDGE_NAME = "TMSystem"
        const val ACTION_OPEN_SETTINGS = "openSystemSettings"
        const val ACTION_REQUEST_PERMISSION = "requestPermissions"
        const val ACTION_REQUEST_PERMISSION_V2 = "requestPermission"
    }

    /**
     * Every recognised action returns true once its work has started; the settings action answers
     * with j(WVResult.c) right away, even when openSettings returned early because mContext is not
     * an Activity.
     */
    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        when(action) {
            ACTION_OPEN_SETTINGS -> {
                openSettings()
                callback?.j(WVResult.c)
                return true
            }
            ACTION_REQUEST_PERMISSION -> {
                requestPermission(params, false, callback)
                return true
            }
            ACTION_REQUEST_PERMISSION_V2 -> {
                requestPermission(params, true, callback)
                return true
            }
        }
        return false
    }

    private fun openSettings() {
        val activity = mContext as? Activity ?: return
        SettingPageHelper.toPermissionPage(activity)
    }

    /**
     * newVer selects the reply format: true gives a permission map of granted or denied plus a
     * result of success or failed, while false gives a result map of allow or deny.
     */
    private fun requestPermission(params: String?, newVer: Boolean, callback: WVCallBackContext?) {
        // When params is null or fastJSONfy yields null, the call ends with c(WVResult.e) and no
        // request is made.
        val jsonParams = params?.fastJSONfy()
        if (jsonParams == null) {
            callback?.c(WVResult.e)
            return
        }

        val permissionList: MutableList<String> = mutableListOf()


        // Only string entries of the permissions array are kept, each with the prefix added, so
        // ["CAMERA", 5] becomes ["android.permission.CAMERA"]; a missing array adds nothing.
        permissionList += jsonParams.getJSONArray("permissions")?.mapNotNull { (it as? String)?.let {
            "android.permission.$it"
        } } ?: emptyList<String>()

        // The single permission key is read only as a fallback when the array gave no names, so
        // when both keys are sent the array wins.
        if (permissionList.isEmpty())
            jsonParams.getString("permission")?.let {
                permissionList += "android.permission.$it"
            }

        val permissions = permissionList.toTypedArray()

        // Reached when neither key gave a name; the reply is c(WVResult.e), the same as for bad
        // params.
        if (permissions.isEmpty()) {
            callback?.c(WVResult.e)
            return
        }

        // showDenyDialog defaults to true when absent; it only controls the rationale dialog, not
        // the callback.
        val showDenyDialog = jsonParams.getBoolean("showDenyDialog") ?: true
        val desc = jsonParams.getString("desc")


        // When every requested permission is CAMERA, a fixed built-in camera description replaces
        // desc; otherwise desc is passed to PermissionRequest2, or an empty string if it is
        // absent.
        val permissionRequest = PermissionRequest2(
            permissions,
            null,
            null,
            if (permissions.all { it == "android.permission.CAMERA" }) "当前页面申请使用你的摄像头，用于提供扫码、AR等场景使用" else desc.orEmpty(),
        )

        (mContext as? Activity)?.takeIf { !it.isFinishing }?.let { activity ->
            PermissionBuilder(mContext, permissionRequest).addPermissionListener(object :
                IPermissionListener {
                override fun onPermissionGranted() {
                    if (newVer) {
                        callback?.j(WVResult().apply {
                            // Keys are the short names after the last dot, so
                            // android.permission.CAMERA is reported as CAMERA: granted; every
                            // requested permission is listed because this listener receives no
                            // list of its own.
                            d("permission", JSONObject(permissions.associate { it.split(".").last() to "granted" }))
                            b("result", "success")
                        })
                    } else {
                        callback?.j(WVResult().apply {
                            d("result", JSONObject(permissions.associate { it.split(".").last() to "allow" }))
                        })
                    }
                }

                // This permissions parameter shadows the outer array, so only the names the
                // listener passes in appear in the reply.
                override fun onPermissionDenied(permissions: Array<String>) {
                    if (newVer) {
                        callback?.j(WVResult().apply {
                            d("permission", JSONObject(permissions.associate { it.split(".").last() to "denied" }))
                            b("result", "failed")
                        })
                    } else {
                        callback?.j(WVResult().apply {
                            d("result", JSONObject(permissions.associate { it.split(".").last() to "deny" }))
                        })
                    }
                }

                // A rationale is answered exactly like a denial, and the callback is sent before
                // the optional dialog, so the page never waits for the user's choice in that
                // dialog.
                override fun onShowRationale(permissions: Array<String>) {
                    if (newVer) {
                        callback?.j(WVResult().apply {
                            d("permission", JSONObject(permissions.associate { it.split(".").last() to "denied" }))
                            b("result", "failed")
                        })
                    } else {
                        callback?.j(WVResult().apply {
                            d("result", JSONObject(permissions.associate { it.split(".").last() to "deny" }))
                        })
                    }
                    if (showDenyDialog)
                        // The dialog appears only when showDenyDialog is true and an
                        // IPermissionService is registered; the first listener dismisses and opens
                        // the permission page for the same activity, and the second only
                        // dismisses.
                        ServiceProvider.getInstance().getService(IPermissionService::class.java)?.onShowRationale(
                            context,
                            desc,
                            permissions,
                            DialogInterface.OnClickListener { dialog, _ ->
                                // go to the system settings page
                                dialog?.dismiss()
                                SettingPageHelper.toPermissionPage(activity)
                            }
                        ) { dialog, _ ->
                            dialog?.dismiss()
                        }
                }
            }).request()
        } ?: run {
            // Taken when mContext is not an Activity or the activity is finishing; no request is
            // made and the callback gets c(WVResult.d).
            callback?.c(WVResult.d)
        }
    }
}
