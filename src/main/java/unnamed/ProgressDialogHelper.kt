/*
 * Manages one loading dialog per helper bound to an Activity. showLoading closes any current
 * dialog and then builds a GenericProgressDialog on the UI thread, storing it in mDialog. dismiss
 * closes that stored dialog. Each method first offers its call to the shared `$surgeonFlag` under
 * its own key and returns early if the flag accepts it.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.alibaba.pictures.share.R
import com.alibaba.pictures.share.common.ui.dialog.GenericProgressDialog
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * Progress Dialog 帮助类
 *
 */
class ProgressDialogHelper(private val activity: Activity) {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * Holds the last dialog shown. It is not cleared on dismiss, so dismiss relies on isShowing to
     * avoid closing a dialog twice.
     */
    private var mDialog: AlertDialog? = null

    fun dismiss() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this))
            return
        }
        val dialog = mDialog
        // Dismissing is skipped once the activity is finishing, as well as when no dialog exists
        // or it is already hidden.
        if (dialog != null && dialog.isShowing && !activity.isFinishing) {
            dialog.dismiss()
        }
    }

    fun dismissOnUiThread() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
            return
        }
        activity.runOnUiThread { dismiss() }
    }

    /**
     * 展示Loading弹框，loading一直显示
     */
    fun showLoading(message: CharSequence?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, message))
            return
        }
        // If key "3" is not handled, keys "5" and then "6" are tried with fixed argument arrays.
        // Only when neither is handled does the local path run.
        val surgeon1 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon1, "5")) {
            surgeon1!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, message, false, null, true))
        } else {
            val surgeon2 = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon2, "6")) {
                surgeon2!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, message, false, null, true, null))
            } else {
                // Both steps go through runOnUiThread in this order, so the old dialog is closed
                // before mDialog is overwritten. Otherwise the old dialog would lose its only
                // reference and stay on screen.
                dismissOnUiThread()
                // The spinner is shown, the dialog is not cancelable, and no listeners are set, so
                // the loading stays until dismiss is called.
                activity.runOnUiThread { showProgressWithListeners(message, true, false, null, null) }
            }
        }
    }

    private fun showProgressWithListeners(
        message: CharSequence?,
        showProgress: Boolean,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?,
        keysListener: DialogInterface.OnKeyListener?
    ) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`(
                "10",
                arrayOf<Any?>(this, message, showProgress, cancelable, cancelListener, keysListener)
            )
            return
        }
        // This is checked when the posted block runs, because the activity may have started
        // finishing after showLoading queued it.
        if (activity.isFinishing) {
            return
        }
        val dialog = GenericProgressDialog(activity, R.style.loading_style)
        dialog.setMessage(message)
        dialog.setProgressVisiable(showProgress)
        dialog.setCancelable(cancelable)
        dialog.setOnCancelListener(cancelListener)
        if (keysListener != null) {
            dialog.setOnKeyListener(keysListener)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The dialog is stored only after show, so a finishing activity leaves the previous
        // reference in place.
        mDialog = dialog
    }
}
