/*
 * Mutable event bundling a coupon, a message, a dismissible flag and a banner list. The
 * three-argument constructor fills every field except banners, which stays null until a caller
 * assigns it. The no-argument constructor leaves every field at its default value.
 */
package com.taobao.movie.android.app.ui.schedule.event;

import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.util.List;

public class ShowExchangeTicketPopupWindowEvent {

    public CouponPopupItemVO coupon;
    public String message;
    public boolean dismissible;
    public List<SchedulePageNotifyBannerViewMo> banners;

    public ShowExchangeTicketPopupWindowEvent() {
    }

    public ShowExchangeTicketPopupWindowEvent(CouponPopupItemVO popupCoupon, String tip, boolean dismissible) {
        this.coupon = popupCoupon;
        this.message = tip;
        this.dismissible = dismissible;
    }

}
