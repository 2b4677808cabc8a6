/*
 * Requests coarse and fine location together through the picpermission library, with a title, icon
 * and description for the request and separate rationale texts. A partial grant counts as success:
 * the rationale hook and the wrapping listener compare how many permissions were denied with the
 * two requested, and report granted whenever at least one went through. The caller's listener is
 * optional and only ever sees this mapped outcome, never the raw library callbacks.
 */
package com.alibaba.pictures.bricks.util.permission

import android.Manifest
import android.content.Context
import com.alibaba.pictures.piclocation.permission.Permission
import com.alibaba.pictures.picpermission.custom.IDefaultRationalBehaviorHook
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import java.util.HashSet
import java.util.LinkedList

object LocationPermission {
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        return Permission.hasLocationPermission(context)
    }

    @JvmStatic
    fun requestPermissionWithRationale(
        context: Context, permissionTitle: String,
        icon: Int, permissionDesc: String,
        rationalTitle: String, rationalDesc: String,
        listener: IPermissionListener?,
    ) {
        // If permission is already granted, the listener is told at once and no request or dialog
        // is started.
        if (hasLocationPermission(context)) {
            listener?.onPermissionGranted()
            return
        }
        // Both permissions are requested so that a coarse-only grant still counts; the size of
        // this array, two, is the bound every callback below compares against.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val permissionModel = PermissionModel(
            permissions,
            permissionTitle, icon, permissionDesc
        )

        // The library takes a list of models; here it holds the one model carrying both
        // permissions.
        val models = LinkedList<PermissionModel>()
        models.add(permissionModel)
        com.alibaba.pictures.picpermission.Permission(context, models)
            .setRationale(
                rationalTitle, rationalDesc, object : IDefaultRationalBehaviorHook {
                override fun interceptRationale(deniedPermissions: HashSet<String>): Boolean {
                    //有一个权限已授予时拦截说明弹窗
                    return deniedPermissions.size < permissions.size
                }
            })
            .setListener(object : IPermissionListener {
                override fun onPermissionDenied(permission: Array<String>) {
                    //有一个权限成功了表示权限生效
                    if (permission.size < permissions.size) {
                        listener?.onPermissionGranted()
                    } else {
                        listener?.onPermissionDenied(permission)
                    }
                }

                override fun onPermissionGranted() {
                    listener?.onPermissionGranted()
                }

                override fun onShowRationale(deniedPermissions: Array<String>) {
                    //有一个成功了就认为权限生效
                    if (deniedPermissions.size < permissions.size) {
                        listener?.onPermissionGranted()
                    } else {
                        listener?.onShowRationale(deniedPermissions)
                    }
                }
            })
            .request()
    }
}
