/*
 * Shows a cancelable loading dialog with a progress bar and an optional message line, built from
 * an inflated layout under the dialog style. setMessage stores the text and, once onCreate has
 * bound the views, pushes it to the TextView through refreshMessage; text set before creation is
 * applied by onCreate itself. Each method first asks InstrumentAPI.support whether the shared
 * companion surgeonFlag handles its id ("1" to "3"), and if so forwards the call to
 * surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.common.h5windvane.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.business.R

class H5LoadingDialog(context: Activity) : Dialog(context, R.style.h5_loading_style) {

    companion object {
        /**
         * One flag for every instance of the dialog.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Kept separately from the view so that a message set before onCreate is still shown.
     */
    private var message: String? = null
    private var progressBar: ProgressBar? = null
    private var messageView: TextView? = null
    private var activity: Activity? = null

    init {
        this.activity = context
    }

    fun setMessage(message: String?) {
        val surgeonTmpVar = surgeonFlag
        if (!InstrumentAPI.support(surgeonTmpVar, "2")) {
            this.message = message
            // messageView stays null until onCreate runs, so an earlier call only stores the text.
            if (this.messageView != null) {
                refreshMessage()
            }
        } else {
            // Forwarded arguments are this dialog and the new message.
            surgeonTmpVar!!.`surgeon$dispatch`("2", arrayOf(this, message))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val surgeonTmpVar = surgeonFlag
        if (!InstrumentAPI.support(surgeonTmpVar, "1")) {
            val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_h5_loading_layout, null)
            this.progressBar = rootView.findViewById(R.id.h5_loading_progress) as ProgressBar
            this.messageView = rootView.findViewById(R.id.h5_loading_message) as TextView
            if (window != null) {
                val params = window!!.attributes
                params.alpha = 0.99f
                window!!.attributes = params
            }
            setContentView(rootView)
            if (progressBar != null) {
                progressBar!!.visibility = View.VISIBLE
            }
            if (progressBar != null) {
                progressBar!!.isIndeterminate = false
            }
            // Back press cancels the dialog, outside touches do not, and no cancel listener is
            // attached.
            setCancelable(true)
            setOnCancelListener(null)
            setCanceledOnTouchOutside(false)
            refreshMessage()
            super.onCreate(savedInstanceState)
        } else {
            surgeonTmpVar!!.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
        }
    }

    private fun refreshMessage() {
        val surgeonTmpVar = surgeonFlag
        if (!InstrumentAPI.support(surgeonTmpVar, "3")) {
            if (messageView != null) {
                messageView!!.text = message
            }
            // TextUtils.isEmpty treats null and "" alike, so either hides the line with GONE and
            // frees its space, while "Loading" makes it VISIBLE.
            if (TextUtils.isEmpty(message)) {
                if (messageView != null) {
                    messageView!!.visibility = View.GONE
                }
            } else {
                if (messageView != null) {
                    messageView!!.visibility = View.VISIBLE
                }
            }
        } else {
            // Only the dialog itself is forwarded, since the message is read from its field.
            surgeonTmpVar!!.`surgeon$dispatch`("3", arrayOf(this))
        }
    }
}
