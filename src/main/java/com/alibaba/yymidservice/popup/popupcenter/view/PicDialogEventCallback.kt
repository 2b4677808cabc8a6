package com.alibaba.yymidservice.popup.popupcenter.view

import android.app.Activity
import com.alibaba.yymidservice.popup.popupcenter.PicActivityLifeNotify

/**
 * The activity listener of a PicDialog: while the dialog shows over an activity, that activity
 * counts as taken, so no other popup is put over it.
 */
class PicDialogEventCallback(private val dialog: PicDialog) : PicActivityLifeNotify.PicActivityLifecycleListener() {

    override fun shouldIntercept(topActivity: Activity): Boolean {
        return dialog.isShowing && dialog.ownerActivity === topActivity
    }
}
