/*
 * Entry points for checking location permission and for requesting it with fixed Chinese dialog
 * texts and a location icon, all handed on to LocationPermission.
 */
package com.alibaba.pictures.bricks.util.permission

import android.content.Context
import com.alibaba.pictures.piclocation.permission.Permission
import com.alibaba.pictures.picpermission.R
import com.alibaba.pictures.picpermission.custom.IPermissionListener

object DMLocationPermission {
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        return Permission.hasLocationPermission(context)
    }

    /**
     * 请求定位(文案定制的location)
     */
    @JvmStatic
    fun requestLocationPermission(mContext: Context, listener: IPermissionListener?) {
        // Arguments in order are the permission title, icon, permission description, then the
        // rationale title and description; the listener gets the outcome as LocationPermission
        // maps it.
        LocationPermission.requestPermissionWithRationale(
            mContext, "位置权限使用说明", R.drawable.permission_location_icon,
            "用于向您提供所在城市的演出和场馆信息，帮助您找到附近的场馆。", "开启位置权限",
            "获取你所在城市的演出赛事信息，帮助你找到附近的演出赛事", listener
        )
    }
}
