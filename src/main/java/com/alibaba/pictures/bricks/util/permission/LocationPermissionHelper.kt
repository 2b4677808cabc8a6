/*
 * Routes location permission requests to an injected LocationPermissionInterface once one has been
 * set, and otherwise to DMLocationPermission with its default dialog texts.
 */
package com.alibaba.pictures.bricks.util.permission

import android.content.Context
import com.alibaba.pictures.picpermission.custom.IPermissionListener

object LocationPermissionHelper {
    private var locationPermission: LocationPermissionInterface? = null

    @JvmStatic
    fun requestLocationPermission(mContext: Context, listener: IPermissionListener?) {
        // Without an injected implementation the default flow runs and the null-safe call below
        // does nothing, so each request is handled by one path.
        if (locationPermission == null) {
            DMLocationPermission.requestLocationPermission(mContext, listener)
        }
        locationPermission?.requestPermission(mContext, listener)
    }

    @JvmStatic
    fun setLocationPermission(locationPermission: LocationPermissionInterface) {
        // Replaces any earlier implementation; no method here sets it back to null.
        LocationPermissionHelper.locationPermission = locationPermission
    }
}
