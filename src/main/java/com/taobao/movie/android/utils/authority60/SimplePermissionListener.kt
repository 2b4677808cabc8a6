/*
 * Base listener whose denial and rationale callbacks are empty, so subclasses override only the
 * callbacks they need.
 */
package com.taobao.movie.android.utils.authority60

import com.alibaba.pictures.picpermission.custom.IPermissionListener

open class SimplePermissionListener : IPermissionListener {
    override fun onPermissionGranted() {
        throw NullPointerException()
    }

    override fun onPermissionDenied(notGrantedPermission: Array<out String>) {

    }

    override fun onShowRationale(notGrantedPermission: Array<out String>) {

    }

}
