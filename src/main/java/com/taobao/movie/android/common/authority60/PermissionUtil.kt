/*
 * Checks runtime permission and notification state, and keeps a persisted record of permissions
 * the user refused. That record is a JSON string array stored under one key in MovieCacheSet's
 * default instance. recordDeniedPermission rewrites it and isPermissionDeniedByUser reads it, so a
 * permission only reads as refused once it has been recorded there. The request methods each build
 * a Permission for a fixed set of manifest permissions, call a and b on it, then call c. Camera,
 * contacts and location pass a PermissionRationalBehavior with a title and a settings path, while
 * calendar passes none.
 */
package com.taobao.movie.android.common.authority60

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.picpermission.Permission
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.pictures.picpermission.manage.PermissionModel
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.FastJsonTools
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.LogUtil
import java.util.ArrayList
import java.util.LinkedList

object PermissionUtil {
    /**
     * 判断权限集合
     *
     * @param perms   权限列表
     */
    @JvmStatic
    fun hasPermissions(
        context: Context,
        vararg perms: String
    ): Boolean {
        // Always return true for SDK < M, let the system deal with the permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runtime permissions start at API 23, so on older devices every permission counts as
            // granted.
            return true
        }

        // Stops at the first permission that is not granted; an empty perms list falls through and
        // returns true.
        for (perm in perms) {
            val hasPerm = ContextCompat.checkSelfPermission(context, perm)
            if (hasPerm != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        // On O and above only the importance value decides the result: IMPORTANCE_NONE gives false
        // and every other value gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(context).let {
                if (it.importance == NotificationManager.IMPORTANCE_NONE) {
                    // 如果用户将渠道关闭了,则设置为关闭
                    return false
                } else {
                    return true
                }
            }
        } else {
            // Below O the result comes from areNotificationsEnabled alone.
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * 用户拒绝弹窗授权
     */
    @JvmStatic
    fun isPermissionDeniedByUser(permission: String?): Boolean {
        try {
            val sharedPreferences = MovieCacheSet.getDefaultInstance()
            val eventStr = sharedPreferences.getString("KEY_DENIED_PERMISSIONS_BY_USER")
            // A missing or empty stored value means no permission has been recorded as refused.
            if (TextUtils.isEmpty(eventStr)) return false
            val deniedPermissions = JSON.parseArray(eventStr, String::class.java)
            // For example, a stored ["android.permission.CAMERA"] with CAMERA as the argument
            // gives true, and any other permission gives false.
            return if (DataUtil.isListEmpty(deniedPermissions)) false else deniedPermissions!!.contains(permission)
        } catch (e: Exception) {
            // Any failure while reading or parsing, such as malformed JSON, is logged and reported
            // as not denied.
            LogUtil.error("PermissionUtil", e.message)
            return false
        }
    }

    /**
     * 记录拒绝的权限
     */
    @JvmStatic
    fun recordDeniedPermission(permission: String?) {
        try {
            val sharedPreferences = MovieCacheSet.getDefaultInstance()
            val eventStr = sharedPreferences.getString("KEY_DENIED_PERMISSIONS_BY_USER")
            var deniedPermissions: MutableList<String?>?
            if (TextUtils.isEmpty(eventStr)) {
                // Nothing stored yet, so the list starts empty.
                deniedPermissions = ArrayList()
            } else {
                deniedPermissions = JSON.parseArray(eventStr, String::class.java)
                // A null parse result is also replaced with an empty list so the add below can
                // run.
                if (deniedPermissions == null) {
                    deniedPermissions = ArrayList()
                }
            }
            // Adds the permission only when it is absent, so each value is stored at most once; a
            // null permission is added like any other value.
            if (deniedPermissions.isEmpty() || !deniedPermissions.contains(permission)) {
                deniedPermissions.add(permission)
            }
            // The whole list is serialized and written back on every call, even when nothing was
            // added.
            sharedPreferences.putString("KEY_DENIED_PERMISSIONS_BY_USER", FastJsonTools.safeToJsonString(deniedPermissions))
        } catch (e: Exception) {
            // If a failure happens before the write, the stored list stays unchanged and the
            // failure is only logged.
            LogUtil.error("PermissionUtil", e.message)
        }
    }

    @JvmStatic
    fun requestCalendarPermission(context: Context?, listener: IPermissionListener?) {
        // Read and write calendar are requested together, with no rationale attached.
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        Permission(context, *permissions).apply {
            b(listener)
        }.c()
    }

    @JvmStatic
    fun requestCameraPermission(context: Context?, listener: IPermissionListener?) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        Permission(context, *permissions).apply {
            a(
                PermissionRationalBehavior(
                    "请开启摄像头",
                    "我们需要摄像头权限来为您提供服务，设置路径：设置→应用→淘票票→权限"
                )
            )
            b(listener)
        }.c()
    }

    @JvmStatic
    fun requestContactsPermission(context: Context?, listener: IPermissionListener?) {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        Permission(context, *permissions).apply {
            a(PermissionRationalBehavior("未获得您的联系人权限", "请开启您的联系人权限，设置路径：设置→应用→淘票票→权限"))
            b(listener)
        }.c()
    }

    @JvmStatic
    fun requestLocationPermission(context: Context, listener: IPermissionListener?) {
        // Coarse and fine location share one PermissionModel, whose title, icon and description
        // come from app resources.
        val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Permission(
            context,
            null,
            LinkedList<PermissionModel>().apply {
                add(
                    PermissionModel(
                        permissions,
                        ResHelper.getString(R.string.permission_request_title_location),
                        R.drawable.permission_location,
                        ResHelper.getString(R.string.permission_request_des_location),
                    )
                )
            },
            null,
        ).apply {
            a(PermissionRationalBehavior("未获取您的定位权限", "请开启您的定位权限，设置路径：设置→应用→淘票票→权限"))
            b(listener)
        }.c()
    }
}
