/*
 * Dialog that measures how long it stays on screen and passes that span to an optional listener.
 * show stores the start time, and dismiss stores the end time, reports, then unregisters the
 * lifecycle callback. That callback is registered at construction only when the context is an
 * Activity. hide also reports but leaves dismissTime alone, so it uses the value last set by
 * dismiss or setDismissTime.
 */
package com.alibaba.yymidservice.popup.popupcenter.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.alibaba.yymidservice.popup.popupcenter.PicActivityLifeNotify

class PicDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var showStartTime = 0L
    private var exposureListener: OnDialogShowTimeListener? = null
    private var dismissTime = 0L
    private var activity: Activity? = null
    private var showing = false
    override fun dismiss() {
        showing = false
        dismissTime = System.currentTimeMillis()
        super.dismiss()
        reportExposureTime()
        PicActivityLifeNotify.INSTANCE.removeListener(callback)
    }

    /**
     * 设置曝光时长监听
     */
    fun setExposureListener(exposureListener: OnDialogShowTimeListener?) {
        this.exposureListener = exposureListener
    }

    override fun show() {
        showing = true
        showStartTime = System.currentTimeMillis()
        super.show()
    }

    override fun hide() {
        showing = false
        super.hide()
        reportExposureTime()
    }

    private fun reportExposureTime() {
        val listener = exposureListener
        if (listener != null) {
            // For example, shown at 1000 ms and dismissed at 4000 ms reports 3000.
            listener.exposureTime(dismissTime - showStartTime)
        }
    }

    fun setShowStartTime(showStartTime: Long) {
        this.showStartTime = showStartTime
    }

    fun setDismissTime(dismissTime: Long) {
        this.dismissTime = dismissTime
    }

    /**
     * This is declared above the init block, so it is assigned before init registers it; placed
     * below, a null would be registered.
     */
    private val callback: PicActivityLifeNotify.PicActivityLifecycleListener = PicDialogEventCallback(this)

    interface OnDialogShowTimeListener {
        /**
         * 曝光时长
         */
        fun exposureTime(time: Long)
    }

    init {
        if (this.context is Activity) {
            activity = this.context as Activity
            PicActivityLifeNotify.INSTANCE.addListener(callback)
        }
    }
}
