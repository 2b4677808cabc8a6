/*
 * Fetches coupon notices for the current page and optional show, then shows, updates or closes a
 * DiscountInformationPopupView to match the result. page must be set before getCouponNotify is
 * called, because it goes into both the request and a newly built popup. popupWindow holds the one
 * popup this model manages, and every update or dismissal goes through it.
 */
package com.taobao.movie.android.app.ui.coupon

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.app.oscar.ui.widget.dicountinfo.DiscountInformationPopupView
import com.taobao.movie.android.app.profile.biz.motp.request.CouponNotifyRequest
import com.taobao.movie.android.app.profile.biz.motp.response.CouponNotifyModel
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.requestFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.LoginManagerProxy
import unnamed.orFalse

@StabilityInferred(parameters = 0)
class CouponNotifyViewModel : BaseViewModel() {

    var page: String? = null
    var popupWindow: DiscountInformationPopupView? = null

    /**
     * The reference is cleared only when the popup is showing, so a popup that was dismissed
     * elsewhere keeps its reference until a new one replaces it.
     */
    fun dismissPopupIfNeeded(context: Context) {
        if (popupWindow?.isShowing.orFalse()) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    fun getCouponNotify(showId: String? = null, context: Context, parentView: View) {
        // A user who is not logged in sends no request, and any open popup is closed.
        if (!LoginManagerProxy.instance.isLogin()) {
            dismissPopupIfNeeded(context)
            return
        }
        viewModelScope.launch {
            val request = CouponNotifyRequest()
            request.pageName = page
            request.showId = showId
            request.requestFlow()
                .catch { e ->
                    if (e is DoloresResponseException) {
                        dismissPopupIfNeeded(context)
                    }
                }
                .collect { resultList: List<CouponNotifyModel>? ->
                    if (resultList.isNullOrEmpty()) {
                        dismissPopupIfNeeded(context)
                    } else {
                        // A popup that is already showing gets its data replaced in place rather
                        // than being shown a second time.
                        if (popupWindow?.isShowing.orFalse()) {
                            popupWindow?.setData(resultList, showId)
                        } else {
                            val popup = DiscountInformationPopupView(context, page)
                            popup.setData(resultList, showId)
                            popup.show(parentView)
                            popupWindow = popup
                        }
                    }
                }
        }
    }
}
