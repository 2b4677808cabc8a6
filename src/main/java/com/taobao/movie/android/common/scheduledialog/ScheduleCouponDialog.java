/*
 * Shows a coupon popup for one CouponPopUpItem, with a fixed background image, cinema title,
 * coupon title, formatted amount, description and validity text. Show, close and action clicks are
 * tracked under "Page_MVScheduleList". Unlike the card dialog, it posts no EventBus event, so the
 * action button only dismisses the popup and tracks the click.
 */
package com.taobao.movie.android.common.scheduledialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.oscar.viewmodel.response.CouponPopUpItem;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils6;
import unnamed.UtTracker2;

/**
 * 排片页优惠券弹框
 */

public class ScheduleCouponDialog extends PopupBaseDialog<CouponPopUpItem> {

    private ScheduleCouponDialog(Activity activity) {
        super(activity);
    }

    public static ScheduleCouponDialog of(Activity activity) {
        return new ScheduleCouponDialog(activity);
    }

    @Override
    public int getCloseButtonId() {
        return R.id.dialog_close;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_coupon_dialog;
    }

    @Override
    protected void onCloseClicked() {
        // The close click is tracked unconditionally, with no status check and no null check on
        // the bound item.
        UtTracker2.trackControlOnPage("Page_MVScheduleList", "CouponPopCloseClick");
    }

    @Override
    public void bindView(@NonNull CouponPopUpItem item) {
        // The base bind runs first. Each text view keeps its layout text when its field is empty,
        // or, for the amount, when it is null.
        super.bindView(item);
        TextView cinemaname = layoutView.findViewById(R.id.schedule_coupon_cinemaname);
        // The background comes from a fixed URL and does not depend on the item.
        CommonImageProloadUtil.loadBackground(layoutView.findViewById(R.id.schedule_coupon_bg), "http://img.cdn.example/tfs/schedule-coupon-bg.png");

        if(!TextUtils.isEmpty(item.title))
            cinemaname.setText(item.title);

        TextView couponTitle = layoutView.findViewById(R.id.schedule_coupon_coupontitle);
        if(!TextUtils.isEmpty(item.couponTitle))
            couponTitle.setText(item.couponTitle);
        TextView price = layoutView.findViewById(R.id.schedule_coupon_price);
        if(item.couponAmount!=null)
            price.setText(CollectionUtils6.formatAmount(item.couponAmount));
        TextView desc = layoutView.findViewById(R.id.schedule_coupon_desc);
        if(!TextUtils.isEmpty(item.couponDesc))
            desc.setText(item.couponDesc);
        TextView outdate = layoutView.findViewById(R.id.schedule_coupon_outdate);
        if(!TextUtils.isEmpty(item.validPeriodDesc))
            outdate.setText(item.validPeriodDesc);

        layoutView.findViewById(R.id.schedule_coupon_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens before tracking, and no result event is posted, so callers learn
                // of the click only through the tracker.
                dismiss();
                UtTracker2.trackControlOnPage("Page_MVScheduleList", "CouponPopAction");
            }
        });

        // The show event is tracked at the end of each bind, after the views are filled.
        UtTracker2.trackControlOnPage("Page_MVScheduleList", "CouponPopShow");
    }
}
