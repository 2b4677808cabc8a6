/*
 * Maps each click to a handler elsewhere. Each constructor stores a fixed type code and a target
 * object, and onClick switches on that code, casts the target back to the matching class and
 * forwards the view to that class's handler. The code and the target's class must agree: if they
 * don't, the cast in onClick throws ClassCastException. Code 0 differs from the others, because it
 * posts its stored event to the default EventBus instead of calling a handler.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.app.ui.widget.FoodsNotifyView;
import com.taobao.movie.android.app.video.combo.VideoComboViewHolder;
import com.taobao.movie.android.common.item.feed.FeedRemindItem;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;
import com.taobao.movie.android.commonui.vipexchange.ScheduleTicketTagsContainer;
import com.taobao.movie.android.commonui.vipexchange.ScheduleUserRightView;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoGuideAlertDialog;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.onearch.state.StateFailView;
import com.taobao.movie.android.onearch.state.StateNoNetworkView;
import com.galvemex.android.h5container.ui.GalveMexH5Activity;
import com.galvemex.android.h5container.utils.SysWebViewLongClickHandler;
import com.galvemex.android.h5container.utils.WebViewLongClickHandler;

import de.greenrobot.event.EventBus;

import unnamed.CouponPopupEvent;

public final class ScheduleItemClickListener implements View.OnClickListener {
    /**
     * Set only by a constructor, with values 0 to 18. Code 18 has no case label and is reached
     * through default, as is any other value missing from the switch.
     */
    public final int clickType;
    /**
     * Receiver of the forwarded click. Its runtime class must be the one the case for clickType
     * casts to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            // Handles code 18 from the WebViewLongClickHandler constructor.
            default:
                WebViewLongClickHandler.handleClick((WebViewLongClickHandler)this.target, view);
                return;
            case 17: 
                SysWebViewLongClickHandler.handleClick((SysWebViewLongClickHandler)this.target, view);
                return;
            case 16: 
                GalveMexH5Activity.handleClick((GalveMexH5Activity)this.target, view);
                return;
            case 15: 
                StateNoNetworkView.handleRefreshClick((StateNoNetworkView)this.target, view);
                return;
            case 14: 
                StateFailView.handleRefreshClick((StateFailView)this.target, view);
                return;
            case 13: 
                MoGuideAlertDialog.dismissFromTitleClick((MoGuideAlertDialog)this.target, view);
                return;
            case 12: 
                MoAlertDialog.handleOutsideClick((MoAlertDialog)this.target, view);
                return;
            case 11: 
                MoTipPopWindow.handleClick((MoTipPopWindow)this.target, view);
                return;
            case 10: 
                Appbar.dispatchLicenseClick((Appbar)this.target, view);
                return;
            case 9: 
                // Here the target is the banner model, not a view.
                // ScheduleUserRightView.onBannerClick receives that model as its first argument.
                ScheduleUserRightView.onBannerClick((SchedulePageNotifyBannerViewMo)this.target, view);
                return;
            case 8: 
                ScheduleTicketTagsContainer.handleCouponClick((ScheduleTicketTagsContainer)this.target, view);
                return;
            case 7: 
                ScheduleActivityView.handleGoodsCouponClick((ScheduleActivityView)this.target, view);
                return;
            // The only case that calls the target's own instance onClick instead of a static
            // handler.
            case 6: 
                ((FeedRemindItem)this.target).onClick(view);
                return;
            case 5: 
                VideoComboViewHolder.dispatchPraiseClick((VideoComboViewHolder)this.target, view);
                return;
            case 4: 
                FoodsNotifyView.handleGuideClick((FoodsNotifyView)this.target, view);
                return;
            case 3: 
                FilmScheduleSalesItem.onClickItem((FilmScheduleSalesItem)this.target, view);
                return;
            // The two listeners are null-checked separately, so either, both or neither may be
            // notified. The sales listener is called first.
            case 2: {
                FilmScheduleSaleMoreItem item = (FilmScheduleSaleMoreItem)this.target;
                ScheduleSalesContainer.ISalesClick salesClick = item.salesClickListener;
                if (salesClick != null) {
                    salesClick.onMoreClick();
                }
                FilmScheduleSaleMoreItem.OnSaleMoreItemClick saleMoreItemClick = item.clickListener;
                if (saleMoreItemClick != null) {
                    saleMoreItemClick.onSaleMoreItemClick();
                }
                return;
            }
            case 1: 
                FilmScheduleActivityItem.onVipPriceClick((FilmScheduleActivityItem)this.target, view);
                return;
            // Case 0 has no statements and no return, so control leaves the switch and reaches the
            // EventBus post below. A case label placed after it would be run for code 0 as well.
            case 0: 
        }
        // Reached only for clickType 0. Every click passes the same CouponPopupEvent instance from
        // the constructor to EventBus.getDefault().h.
        CouponPopupEvent couponPopupEvent = (CouponPopupEvent)this.target;
        EventBus.getDefault().post(couponPopupEvent);
    }

    /**
     * Codes are not assigned in declaration order, since 9 belongs to the banner-model constructor
     * further down. Look up a code by its constructor, not by its position.
     */
    public ScheduleItemClickListener(FilmScheduleActivityItem film) {
        this.clickType = 1;
        this.target = film;
    }

    public ScheduleItemClickListener(FilmScheduleSaleMoreItem film) {
        this.clickType = 2;
        this.target = film;
    }

    public ScheduleItemClickListener(FilmScheduleSalesItem film) {
        this.clickType = 3;
        this.target = film;
    }

    public ScheduleItemClickListener(FoodsNotifyView foodsNotifyView) {
        this.clickType = 4;
        this.target = foodsNotifyView;
    }

    public ScheduleItemClickListener(VideoComboViewHolder videoComboViewHolder) {
        this.clickType = 5;
        this.target = videoComboViewHolder;
    }

    public ScheduleItemClickListener(FeedRemindItem feedRemindItem) {
        this.clickType = 6;
        this.target = feedRemindItem;
    }

    public ScheduleItemClickListener(ScheduleActivityView scheduleActivityView) {
        this.clickType = 7;
        this.target = scheduleActivityView;
    }

    public ScheduleItemClickListener(ScheduleTicketTagsContainer scheduleTicketTagsContainer) {
        this.clickType = 8;
        this.target = scheduleTicketTagsContainer;
    }

    public ScheduleItemClickListener(Appbar appbar) {
        this.clickType = 10;
        this.target = appbar;
    }

    public ScheduleItemClickListener(MoTipPopWindow moTipPopWindow) {
        this.clickType = 11;
        this.target = moTipPopWindow;
    }

    public ScheduleItemClickListener(MoAlertDialog moAlertDialog) {
        this.clickType = 12;
        this.target = moAlertDialog;
    }

    public ScheduleItemClickListener(MoGuideAlertDialog moGuideAlertDialog) {
        this.clickType = 13;
        this.target = moGuideAlertDialog;
    }

    /**
     * Code 9 is declared out of numeric order, between 13 and 14.
     */
    public ScheduleItemClickListener(SchedulePageNotifyBannerViewMo schedulePageNotifyBannerViewMo) {
        this.clickType = 9;
        this.target = schedulePageNotifyBannerViewMo;
    }

    public ScheduleItemClickListener(StateFailView stateFailView) {
        this.clickType = 14;
        this.target = stateFailView;
    }

    public ScheduleItemClickListener(StateNoNetworkView stateNoNetworkView) {
        this.clickType = 15;
        this.target = stateNoNetworkView;
    }

    public ScheduleItemClickListener(GalveMexH5Activity galveMexH5Activity) {
        this.clickType = 16;
        this.target = galveMexH5Activity;
    }

    public ScheduleItemClickListener(SysWebViewLongClickHandler sysWebViewLongClickHandler) {
        this.clickType = 17;
        this.target = sysWebViewLongClickHandler;
    }

    /**
     * Code 18 relies on the default branch of onClick.
     */
    public ScheduleItemClickListener(WebViewLongClickHandler webViewLongClickHandler) {
        this.clickType = 18;
        this.target = webViewLongClickHandler;
    }

    /**
     * Code 0 keeps the event instance, so every click on a view using this listener posts that
     * same object.
     */
    public ScheduleItemClickListener(CouponPopupEvent couponPopupEvent) {
        this.clickType = 0;
        this.target = couponPopupEvent;
    }
}
