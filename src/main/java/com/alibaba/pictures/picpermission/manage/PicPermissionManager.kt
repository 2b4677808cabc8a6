package com.alibaba.pictures.picpermission.manage

import android.app.Activity
import com.alibaba.pictures.picpermission.custom.IPermissionListener
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * The permission request in progress: the activity asking, the permissions still pending and the
 * listener to tell. One request runs at a time; release() forgets it.
 */
class PicPermissionManager private constructor() {

    companion object {
        private val INSTANCE by lazy { PicPermissionManager() }

        @JvmStatic
        fun getInstance(): PicPermissionManager = INSTANCE
    }

    var activityRef: WeakReference<Activity>? = null

    val requestPermissions: HashSet<String> = HashSet()

    var listener: IPermissionListener? = null

    fun release() {
        activityRef = null
        requestPermissions.clear()
        listener = null
    }
}
