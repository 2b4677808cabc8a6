/*
 * Fetches coupon notification data for the current page and keeps a discount popup in step with
 * it: shown, refreshed or dismissed. getCouponNotify builds the request from page and showId and
 * collects the results in viewModelScope. popupWindow holds the popup this model last showed and
 * is shared with dismissPopupIfNeeded.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.view.View

import androidx.lifecycle.viewModelScope

import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.app.oscar.ui.widget.dicountinfo.DiscountInformationPopupView
import com.taobao.movie.android.app.profile.biz.motp.request.CouponNotifyRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonutil.kotlin.a
import com.taobao.movie.android.commonutil.kotlin.i

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class CouponNotifyViewModel : BaseViewModel() {

    var page: String?=null

    var popupWindow: DiscountInformationPopupView? = null

    fun getCouponNotify(showId: String? = null, context: Context, parentView: View) {
        // When this login check fails, no request is sent and any popup still on screen is
        // removed.
        if (!LoginHelper.g()) {
            dismissPopupIfNeeded(context)
            return
        }
        viewModelScope.launch {
            val req = CouponNotifyRequest().apply {
                pageName = page
                this.showId = showId
            }
            req.a()
                .catch { e ->
                    if (e is DoloresResponseException) {
                        // Only a DoloresResponseException dismisses the popup. Any other upstream
                        // error is caught without changing it.
                        dismissPopupIfNeeded(context)
                    }
                }.collect { result ->
                    when {
                        result.isNullOrEmpty() -> {
                            dismissPopupIfNeeded(context)
                        }
                        // popup already visible: only refresh its content
                        popupWindow?.isShowing.i() -> {
                            popupWindow?.setData(result, showId)
                        }
                        else -> {
                            // The new popup is stored only after show, so popupWindow keeps
                            // pointing at a window that was displayed.
                            val popupWindowInstance = DiscountInformationPopupView(context, page)
                            popupWindowInstance.setData(result, showId)
                            popupWindowInstance.show(parentView)
                            popupWindow = popupWindowInstance
                        }
                    }
                }
        }
    }

    fun dismissPopupIfNeeded(context: Context) {
        // The popup is dismissed and cleared only while it is showing. A hidden popup stays
        // referenced, and the else branch replaces it next time.
        if (popupWindow?.isShowing.i()) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }
}
