/*
 * Gives IPermissionListener callbacks default bodies. The denied and rationale callbacks do
 * nothing locally beyond the InstrumentAPI.support check, which may hand the call and its array to
 * surgeonFlag's dispatch.
 */
package com.taobao.movie.android.common.authority60

import com.alibaba.pictures.picpermission.custom.IPermissionListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * description :用于限定权限变化回调，仅重写自己关注的权限即可
 */
open class SimplePermissionListener : IPermissionListener {

    override fun onPermissionGranted() {
        throw NullPointerException()
    }

    /**
     * Whether the call is dispatched or falls through, nothing else happens here, since the local
     * body is empty.
     */
    override fun onPermissionDenied(permission: Array<out String>) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", this, permission)
            return
        }
    }

    override fun onShowRationale(deniedPermissions: Array<out String>) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", this, deniedPermissions)
            return
        }
    }


    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}
