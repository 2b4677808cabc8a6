/*
 * Shows a loading dialog after a delay the page chooses, and hides it on request. showLoading
 * creates one H5LoadingDialog on first use and reuses it. It cancels any pending show, dismisses a
 * visible dialog, sets the message, then posts a show task on a main-thread Handler. hideLoading
 * and onDestroy both cancel that task and dismiss. If hideLoading arrives before the delay ends,
 * the dialog never appears: with delay 500 and a hide at 200 ms, removeCallbacks drops the task.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.taobao.movie.android.common.h5windvane.widget.H5LoadingDialog
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy
import com.galvemex.android.h5container.utils.ActivityExtKt.isValid

class MovieLoadingPlugin : GalveMexApiPlugin() {

    private var loadingDialog: H5LoadingDialog? = null
    // delayed task that shows the loading dialog
    private var dismissTask: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Dismisses only a showing dialog, and only when the plugin's context is an Activity.
     */
    private fun dismissLoadingDialog() {
        dismissTask?.let { task ->
            handler.removeCallbacks(task)
        }
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                (context as? Activity)?.let { wrappedContext ->
                    // Dismiss also runs while the Activity is finishing, and any exception
                    // from it is only printed.
                    try {
                        loadingDialog?.dismiss()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                }
            }

        }
    }

    override fun execute(action: String?, params: String?, callBackContext: WVCallBackContext?): Boolean {
        return when (action) {

            "showLoading" -> {
                // Null or unparsable params return true without a reply.
                params?.let { paramStr ->
                    paramStr.fastJSONfy()?.let { json ->
                        val content = json.getString("content") ?: "加载中...."
                        // getLongValue yields 0 when delay is missing, so the dialog is shown on
                        // the next main-loop pass.
                        val millis = json.getLongValue("delay")
                        if (loadingDialog == null) {
                            loadingDialog = H5LoadingDialog(context as Activity)

                        }
                        // Dismissing first means repeated showLoading calls restart the delay
                        // instead of stacking tasks.
                        dismissLoadingDialog()
                        loadingDialog?.let { dialog ->
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setMessage(content)
                        }
                        dismissTask = Runnable { showLoadingDialog(this@MovieLoadingPlugin) }
                        handler.postDelayed(dismissTask!!, millis)
                        callBackContext?.success(WVResult.RET_SUCCESS)
                    }
                }
                true
            }
            "hideLoading" -> {
                dismissLoadingDialog()
                callBackContext?.success(WVResult.RET_SUCCESS)
                true
            }
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    companion object {

        /**
         * This static helper takes the plugin explicitly. It shows the dialog only while the
         * Activity is still valid, and any exception is printed rather than thrown.
         */
        private fun showLoadingDialog(plugin: MovieLoadingPlugin) {
            try {
                if (isValid(plugin.context as? Activity)) {
                    plugin.loadingDialog?.let { dialog ->
                        dialog.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
