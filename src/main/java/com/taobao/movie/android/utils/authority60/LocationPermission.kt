/*
 * Checks whether location access is already held and, when it is not, requests coarse and fine
 * location together through the picpermission builder, reporting the outcome to an optional caller
 * listener. An inner listener and a rationale hook sit between the library and the caller. They
 * count how many of the two permissions were refused. Refusing only one still counts as success,
 * so the caller sees a denial or rationale only when both are refused.
 */
package com.taobao.movie.android.utils.authority60

import android.Manifest
import android.content.Context
import com.alibaba.pictures.piclocation.permission.Permission
import com.alibaba.pictures.picpermission.custom.IDefaultRationalBehaviorHook
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import java.util.LinkedList

class LocationPermission private constructor() {

  companion object {
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
      return Permission.hasPermission(context)
    }

    /**
     * new perm api request
     */
    @JvmStatic
    fun requestLocationPermission(
      context: Context,
      permissionTitle: String,
      requestCode: Int,
      permissionDesc: String,
      rationalTitle: String,
      rationalDesc: String,
      permissionListener: IPermissionListener?
    ) {
      // When access is already held, no request is built and the caller's listener is told at
      // once, on the calling thread.
      if (hasLocationPermission(context)) {
        permissionListener?.onPermissionGranted()
        return
      }
      val locationPermissions =
        arrayOf(
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION
        )
      val permissionModel = PermissionModel(
        locationPermissions, permissionTitle, requestCode, permissionDesc
      )
      val permissionModels: MutableList<PermissionModel> = LinkedList()
      permissionModels.add(permissionModel)
      com.alibaba.pictures.picpermission.Permission(
        context, permissionModels
      ).setRationale(rationalTitle, rationalDesc, object : IDefaultRationalBehaviorHook {
        // Returns true when fewer than both permissions were denied. For example, only FINE denied
        // gives 1 < 2, so true; both denied gives 2 < 2, so false.
        override fun interceptRationale(deniedPermissions: HashSet<String>): Boolean {
          // only part of the location permissions denied: skip the rationale
          return deniedPermissions.size < locationPermissions.size
        }
      }).setListener(object : IPermissionListener {
        override fun onPermissionDenied(notGrantedPermission: Array<out String>) {
          // Same count rule as the hook: with COARSE granted and FINE refused, one name is left, 1
          // < 2, and the caller is told the request was granted.
          if (notGrantedPermission.size < locationPermissions.size) {
            permissionListener?.onPermissionGranted()
          } else {
            permissionListener?.onPermissionDenied(notGrantedPermission)
          }
        }

        override fun onPermissionGranted() {
          permissionListener?.onPermissionGranted()
        }

        // A rationale for only one of the two permissions is also reported as a grant, keeping it
        // consistent with the denial path.
        override fun onShowRationale(notGrantedPermission: Array<out String>) {
          if (notGrantedPermission.size < locationPermissions.size) {
            permissionListener?.onPermissionGranted()
          } else {
            permissionListener?.onShowRationale(notGrantedPermission)
          }
        }
      }).request()
    }
  }
}
