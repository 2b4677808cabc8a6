package com.alibaba.pictures.picpermission

import android.app.Activity
import com.alibaba.pictures.picpermission.manage.PicPermissionManager

/**
 * The user turned the rationale down: the pending request ends as denied (with the permissions
 * that were pending) and is released.
 */
fun handleCancel(activity: Activity?) {
    val manager = PicPermissionManager.getInstance()
    val listener = manager.listener
    val denied = manager.requestPermissions.toTypedArray()
    manager.release()
    listener?.onPermissionDenied(denied)
}
