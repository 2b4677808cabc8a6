/*
 * Builds the birthday dialog popup. showBirthday installs a showPopupLogic lambda on the
 * PopupBaseHelper base and returns whatever showPopup yields. The lambda creates a
 * BirthdayNewDialog and wires its show and dismiss events to popupNotify and the caller's
 * callback. It reports true only when birthday data exists and the home tab is selected.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.common.member.BirthdayNewDialog
import com.taobao.movie.android.common.widget.PopupBaseDialog
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO
import unnamed.Logger2
import unnamed.PopupManager2
import unnamed.PopupUtImpl
import unnamed.PopupResult

/**
 * 生日弹层组装
 */
class BirthdayHelper : PopupBaseHelper<Boolean>() {

    suspend fun showBirthday(
        activity: Activity,
        vo: MemberChangeResultVO?,
        source: String?,
        actionMap: Map<String, JSONObject>?,
        callback: (result: Boolean, outData: JSONObject?) -> Unit
    ): PopupResult {
        // Created on each call and captured by the listener, which records the show with
        // actionMap.
        val sz = PopupUtImpl(activity)

        // Returning true means the dialog was bound for display. False covers a null vo, a missing
        // birthdayVo, or an unselected home tab.
        showPopupLogic = setLogicCheck@{
            if (vo != null) {
                val mDialog = BirthdayNewDialog.of(activity)
                mDialog.setListener(object : PopupBaseDialog.PopupBaseDialogListener {
                    override fun show(isNotify: Boolean) {
                        if (isNotify) {
                            sz.onShow(actionMap)
                            callback.invoke(true, null)
                        } else {
                            // A show without notification ends the popup with false instead of
                            // reporting a display.
                            popupNotify(false)
                        }
                    }

                    override fun onDismiss() {
                        // Dismissing the dialog completes the popup with true.
                        popupNotify(true)
                    }
                })
                // The listener is attached before this check, so it is set even when the dialog is
                // never bound.
                if (vo.birthdayVo != null && PopupManager2.instance.isHomeTabSelected()) {
                    mDialog.bindView(vo)
                    Logger2.log("PopupManager", "MiddlePriortyHandle BirthdayUtil popupAwait")
                    return@setLogicCheck true
                }
            }
            return@setLogicCheck false
        }

        return showPopup(activity)
    }

    companion object {

        /**
         * One lazily created instance shared by callers.
         */
        val instance: BirthdayHelper by lazy { BirthdayHelper() }
    }
}
