/*
 * Picks the storage permissions to check and request from the device API level and the app's
 * target SDK. Save-picture and pick-picture requests then go through one shared request method,
 * with a fixed title, icon and rationale text. Only the save-picture path asks for write access,
 * and on newer devices it skips the request entirely.
 */
package com.taobao.movie.android.utils.authority60

import android.Manifest
import android.content.Context
import android.os.Build
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.picpermission.Permission
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.ResHelper
import java.util.LinkedList

class StoragePermission private constructor() {

  companion object {

    const val DEFAULT_REQUEST_CODE = 0

    private val sdkInt = Build.VERSION.SDK_INT

    /**
     * Evaluated once, when the companion object is first used, so the application from
     * AppInfoProxy must already be available. Device 33 with target 33 gives the media image and
     * video pair. Device 33 with target 31 falls to the second branch and gives read only. Below
     * API 30 it gives read and write.
     */
    private val storagePermissions: Array<String> =
      if (sdkInt >= Build.VERSION_CODES.TIRAMISU && AppInfoProxy.getApplication().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
      ) {
        arrayOf(
          Manifest.permission.READ_MEDIA_IMAGES,
          Manifest.permission.READ_MEDIA_VIDEO
        )
      } else if (sdkInt >= Build.VERSION_CODES.R) {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
      } else {
        arrayOf(
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
      }
    private val writePermissions: Array<String> = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun hasStoragePermission(context: Context?): Boolean {
      if (context == null) {
        return false
      }
      return PermissionUtil.hasPermissions(context, *storagePermissions.clone())
    }

    /**
     * 获取存储相关权限
     */
    @JvmStatic
    fun requestStorage(
      context: Context?, listener: IPermissionListener?, desc: String?, permissionList: Array<String>
    ) {
      // With no context or no listener the call returns silently, and no callback is ever made.
      if (context == null || listener == null) {
        return
      }

      // The string and drawable resources here fix the dialog title and icon for every storage
      // request, whichever permissions are passed in.
      val permissionModel = PermissionModel(
        permissionList, ResHelper.getString(R.string.permission_request_title_storage),
        R.drawable.permission_store_pic, desc
      )
      val permissionModels: MutableList<PermissionModel> = LinkedList()
      permissionModels.add(permissionModel)
      Permission(
        context, permissionModels
      )
        .setRationale("未获取您的存储权限", "请开启您的存储权限，设置路径：设置→应用→示例应用→权限", null)
        .setListener(listener).request()
    }

    /**
     * 保存图片相关的权限申请
     */
    @JvmStatic
    fun requestSavePicPermission(context: Context?, listener: IPermissionListener?) {
      // From API 29 up, success is reported at once with no request, so write permission is only
      // asked for below that level.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        listener?.onPermissionGranted()
      } else {
        requestStorage(
          context, listener, ResHelper.getString(R.string.permission_request_des_storage_savepic),
          writePermissions
        )
      }

    }

    /**
     * 获取系统相册
     */
    @JvmStatic
    fun requestSelectedPicPermission(context: Context?, listener: IPermissionListener?) {
      requestStorageWithDesc(
        context, listener,
        ResHelper.getString(R.string.permission_request_des_storage_selectedpic)
      )
    }

    @JvmStatic
    fun requestStorageWithDesc(
      context: Context?, listener: IPermissionListener?,
      desc: String?
    ) {
      // Uses the set chosen for this device and target, unlike the save-picture path, which passes
      // write permission only.
      requestStorage(context, listener, desc, storagePermissions)
    }
  }
}
