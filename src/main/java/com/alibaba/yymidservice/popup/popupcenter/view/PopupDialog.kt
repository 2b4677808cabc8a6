package com.alibaba.yymidservice.popup.popupcenter.view

import android.app.Activity
import com.alibaba.yymidservice.popup.request.bean.PopupResponseBean
import unnamed.LoadState

/**
 * Shows the popups the server answered for a page. No popup templates can be drawn in this build,
 * so nothing is shown: an answer without popups ends as LoadState.Empty, any other as null (the
 * caller then ends as Empty too).
 */
class PopupDialog private constructor() {

    fun showPopup(activity: Activity, response: PopupResponseBean): LoadState? {
        return if (response.show.isNullOrEmpty()) LoadState.Empty else null
    }

    companion object {
        private val INSTANCE by lazy { PopupDialog() }

        @JvmStatic
        fun getDialog(): PopupDialog = INSTANCE
    }
}
