/*
 * Routes clicks from one View.OnClickListener class to twenty different handlers. Each constructor
 * stores its argument as an untyped target and pairs it with a fixed kind code. When a click
 * arrives, onClick switches on that code, casts the target back to the type it was built from, and
 * forwards the clicked view to that type's click handler. Because kind and target are final and
 * are set together in the same constructor, the cast in each branch always matches the stored
 * object.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;

import com.taobao.movie.android.app.ui.schedule.event.ShowExchangeTicketPopupWindowEvent;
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

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * This is the dispatch code read by onClick. Each of the twenty constructors assigns one
     * distinct value from 0 to 19, and that value decides which case runs and how target is cast.
     */
    public final int kind;
    /**
     * Declared as Object so that one field can hold every supported type. Its runtime type always
     * agrees with the class paired with kind by the constructor that set it.
     */
    public final Object target;

    public SwitchClickListener(FilmScheduleActivityItem.ViewHolder target) {
        this.kind = 0;
        this.target = target;
    }

    public SwitchClickListener(ShowExchangeTicketPopupWindowEvent target) {
        this.kind = 1;
        this.target = target;
    }

    public SwitchClickListener(FilmScheduleActivityItem target) {
        this.kind = 2;
        this.target = target;
    }

    public SwitchClickListener(FilmScheduleSaleMoreItem target) {
        this.kind = 3;
        this.target = target;
    }

    public SwitchClickListener(FilmScheduleSalesItem target) {
        this.kind = 4;
        this.target = target;
    }

    public SwitchClickListener(FoodsNotifyView target) {
        this.kind = 5;
        this.target = target;
    }

    public SwitchClickListener(VideoComboViewHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public SwitchClickListener(FeedRemindItem target) {
        this.kind = 7;
        this.target = target;
    }

    public SwitchClickListener(ScheduleActivityView target) {
        this.kind = 8;
        this.target = target;
    }

    public SwitchClickListener(ScheduleTicketTagsContainer target) {
        this.kind = 9;
        this.target = target;
    }

    public SwitchClickListener(Appbar target) {
        this.kind = 11;
        this.target = target;
    }

    public SwitchClickListener(MoTipPopWindow target) {
        this.kind = 12;
        this.target = target;
    }

    public SwitchClickListener(MoAlertDialog target) {
        this.kind = 13;
        this.target = target;
    }

    public SwitchClickListener(MoGuideAlertDialog target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Takes code 10 even though it is declared after the constructors for codes 11 to 14. The
     * stored number, not the constructor's position, is what selects case 10 in onClick.
     */
    public SwitchClickListener(SchedulePageNotifyBannerViewMo target) {
        this.kind = 10;
        this.target = target;
    }

    public SwitchClickListener(StateFailView target) {
        this.kind = 15;
        this.target = target;
    }

    public SwitchClickListener(StateNoNetworkView target) {
        this.kind = 16;
        this.target = target;
    }

    public SwitchClickListener(GalveMexH5Activity target) {
        this.kind = 17;
        this.target = target;
    }

    public SwitchClickListener(SysWebViewLongClickHandler target) {
        this.kind = 18;
        this.target = target;
    }

    /**
     * Code 19 has no case label of its own. onClick reaches it through the default branch, since
     * 19 is the only value above 18 that any constructor assigns.
     */
    public SwitchClickListener(WebViewLongClickHandler target) {
        this.kind = 19;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in break, so exactly one handler runs per click.
        switch (kind) {
            case 0:
                // Does not handle the click directly. It fetches the holder's tags container and
                // replays a click on it, so the container's own listener runs and the passed view
                // is not used.
                FilmScheduleActivityItem.ViewHolder.getTagsContainer((FilmScheduleActivityItem.ViewHolder) target).callOnClick();
                break;
            case 1:
                // Posts the same event instance on every click. Subscribers receive the object
                // given at construction, not a newly built one.
                EventBus.getDefault().post((ShowExchangeTicketPopupWindowEvent) target);
                break;
            case 2:
                // Passes both the item and the clicked view to a static handler, so one listener
                // type can serve items that have several clickable children.
                FilmScheduleActivityItem.onViewClick((FilmScheduleActivityItem) target, view);
                break;
            case 3: {
                FilmScheduleSaleMoreItem item = (FilmScheduleSaleMoreItem) target;
                // Both listeners are optional and null-checked. The sales container's more-click
                // runs first, then the item's own callback, so either, both or neither may fire,
                // and the view argument is ignored.
                ScheduleSalesContainer.ISalesClick salesClick = item.salesClickListener;
                if (salesClick != null) {
                    salesClick.onMoreClick();
                }
                FilmScheduleSaleMoreItem.OnSaleMoreItemClick saleMoreItemClick = item.clickListener;
                if (saleMoreItemClick != null) {
                    saleMoreItemClick.onSaleMoreItemClick();
                }
                break;
            }
            case 4:
                FilmScheduleSalesItem.onViewClick((FilmScheduleSalesItem) target, view);
                break;
            case 5:
                FoodsNotifyView.onViewClick((FoodsNotifyView) target, view);
                break;
            case 6:
                VideoComboViewHolder.onViewClick((VideoComboViewHolder) target, view);
                break;
            case 7:
                ((FeedRemindItem) target).onClick(view);
                break;
            case 8:
                ScheduleActivityView.onViewClick((ScheduleActivityView) target, view);
                break;
            case 9:
                ScheduleTicketTagsContainer.onViewClick((ScheduleTicketTagsContainer) target, view);
                break;
            case 10:
                // The stored notify-banner model is handed to ScheduleUserRightView's static
                // handler, not to a method on the model's own class.
                ScheduleUserRightView.onViewClick((SchedulePageNotifyBannerViewMo) target, view);
                break;
            case 11:
                Appbar.onViewClick((Appbar) target, view);
                break;
            case 12:
                MoTipPopWindow.onViewClick((MoTipPopWindow) target, view);
                break;
            case 13:
                MoAlertDialog.onViewClick((MoAlertDialog) target, view);
                break;
            case 14:
                MoGuideAlertDialog.onViewClick((MoGuideAlertDialog) target, view);
                break;
            case 15:
                StateFailView.onViewClick((StateFailView) target, view);
                break;
            case 16:
                StateNoNetworkView.onViewClick((StateNoNetworkView) target, view);
                break;
            case 17:
                GalveMexH5Activity.onViewClick((GalveMexH5Activity) target, view);
                break;
            case 18:
                SysWebViewLongClickHandler.onViewClick((SysWebViewLongClickHandler) target, view);
                break;
            default:
                // Handles code 19, set by the WebViewLongClickHandler constructor. Any new code
                // added above 18 would also land here unless it is given its own case.
                WebViewLongClickHandler.onViewClick((WebViewLongClickHandler) target, view);
                break;
        }
    }
}
