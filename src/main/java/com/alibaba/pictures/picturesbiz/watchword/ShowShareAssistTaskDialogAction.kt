/*
 * On the home tab, builds and shows the share-assist password dialog with a dismiss listener, a
 * button-text transform and a click interceptor, then reports the show through onDialogShow. The
 * returned Boolean tells the caller whether a dialog was shown. Off the home tab nothing is
 * created and false is returned.
 */
package com.alibaba.pictures.picturesbiz.watchword

import android.app.Activity
import android.content.DialogInterface
import com.alibaba.fastjson.JSONObject

class ShowShareAssistTaskDialogAction(
    private val isHomeTab: Boolean,
    private val watchwordBean: WatchwordBean,
    private val context: Activity,
    private val spmb: String,
    private val onActionBtnClick: (PasswordClipDataDialog, WatchwordBean?) -> Boolean,
    private val onDialogShow: (enableNext: Boolean, watchwordJson: JSONObject?) -> Unit,
    private val helper: WatchwordHelper
) : () -> Boolean {
    override fun invoke(): Boolean {

        return if (isHomeTab) {
            PasswordClipDataDialog.create(watchwordBean, context, spmb)
                .apply {
                    withDismissListener(WatchwordDismissListener(helper))
                        .transformButtonText(
                            ShareAssistTitleTransform(watchwordBean)
                        )
                        .setInterceptor(onActionBtnClick).show()
                    // This runs after show() and always passes true with no JSON.
                    onDialogShow(true, null)
                }
            true
        } else {
            false
        }
    }

    /**
     * Tells the helper about the dismissal by calling popupNotify(true).
     */
    private class WatchwordDismissListener(private val helper: WatchwordHelper) :
        DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            helper.popupNotify(true)
        }

    }

}
