/*
 * Does the same as the share-assist action, but without a button transform or click interceptor.
 * On the home tab it creates and shows the password dialog, calls callback(true, null) and returns
 * true. Otherwise it does nothing and returns false.
 */
package com.alibaba.pictures.picturesbiz.watchword

import android.app.Activity
import android.content.DialogInterface
import com.alibaba.fastjson.JSONObject

class ShowWatchwordDialogAction(
    private val isHomeTab: Boolean,
    private val watchwordBean: WatchwordBean,
    private val context: Activity,
    private val spmb: String,
    private val callback: (enableWatchword: Boolean, watchwordJson: JSONObject?) -> Unit,
    private val helper: WatchwordHelper
) : () -> Boolean {
    override fun invoke(): Boolean {

        return if (isHomeTab) {
            PasswordClipDataDialog.create(watchwordBean, context, spmb)
                .apply {
                    withDismissListener(WatchwordDismissListener(helper))
                        .show()
                    callback(true, null)
                }
            true
        } else {
            false
        }
    }

    /**
     * Reports the dialog's dismissal to the helper with popupNotify(true).
     */
    private class WatchwordDismissListener(private val helper: WatchwordHelper) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            helper.popupNotify(true)
        }

    }

}
