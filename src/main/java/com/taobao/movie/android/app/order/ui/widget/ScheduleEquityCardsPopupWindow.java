/*
 * Lists equity card banners in a popup and handles their clicks and exposures. createAdapter
 * builds a blank top spacer, a "权益卡优惠" header whose cancel action dismisses the popup, and one
 * BannerItem2 per entry of promotionMos. The two-argument constructor wires the inner mListener in
 * as activityListener. On event 2 it opens a banner's url, logs a click and dismisses the popup;
 * on event 4 it logs an exposure.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.List;

import unnamed.AppEntry;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class ScheduleEquityCardsPopupWindow extends ScheduleUnionCardsPopupWindow {
    private StickyListAdapter adapter;
    /**
     * Always returns false, whatever the event; data that is not a SchedulePageNotifyBannerViewMo
     * is ignored.
     */
    private OnItemEventListener mListener = new OnItemEventListener() {
        @Override
        public boolean onEvent(int eventType, Object eventTarget, Object data) {
            if (data instanceof SchedulePageNotifyBannerViewMo) {
                SchedulePageNotifyBannerViewMo viewMo = (SchedulePageNotifyBannerViewMo) data;
                if (2 == eventType) {
                    String url = viewMo.url;
                    // An 88 VIP card with cardExistType 1 stops here, with no navigation, no click
                    // tracking and no dismiss.
                    if (viewMo.is88VipCardType()) {
                        //88会员卡
                        if (viewMo.cardExistType == 1) {
                            return false;
                        }
                    }

                    AppEntry.getSession().handleUrl(context, url);

                    String typeStr;
                    // Banners without a subItemType are tracked as "MCard"; the exposure branch
                    // uses the same default.
                    if (TextUtils.isEmpty(viewMo.subItemType)) {
                        typeStr = "MCard";
                    } else {
                        typeStr = viewMo.subItemType;
                    }
                    UtTracker2.trackControl("UnionCardBannerClick", "has_sub_banner", "1", "type", typeStr, "card_id", viewMo.cardId, "is_in_page", "0");
                    // The popup closes only after the url has been handled and the click logged.
                    dismiss();
                } else if (4 == eventType) {
                    // Exposure needs the row's View, passed as eventTarget. The key ends with
                    // announceId, so each banner is counted on its own.
                    if (eventTarget instanceof View) {
                        View view = (View) eventTarget;
                        String type = !TextUtils.isEmpty(viewMo.subItemType) ? viewMo.subItemType : "MCard";
                        UtTracker.expose.withView(view).controlName("UnionCardBannerExpose").exposeKey("UnionCardBannerExpose." + viewMo.announceId).args("has_sub_banner", "1", "is_in_page", "0", "type", type, "card_id", viewMo.cardId).send();
                    }
                }
            }
            return false;
        }
    };

    public ScheduleEquityCardsPopupWindow(Activity context, List<SchedulePageNotifyBannerViewMo> promotionMos) {
        this(context, promotionMos, null, null);
        // The delegated constructor passes a null listener up. The field initialiser has already
        // run by this point, so mListener replaces it here.
        activityListener = mListener;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        OrderingBasePopupWindow.TopSpaceBlankItem fakeItem = new OrderingBasePopupWindow.TopSpaceBlankItem("", 0, false);
        adapter = new StickyListAdapter(context);
        adapter.addItem(fakeItem);
        HeaderItem2 headerItem = new HeaderItem2("权益卡优惠", new HeaderCancelClick() {
            @Override
            public void cancelClick() {
                dismiss();
            }
        });
        adapter.addItem(headerItem);
        for (int i = 0; i < promotionMos.size(); i++) {
            BannerItem2 item = new BannerItem2(promotionMos.get(i), 1, false);
            adapter.addItem(item);
        }
        return adapter;
    }

    /**
     * Only swaps the list; the new entries reach the screen when createAdapter next runs.
     */
    public void setData(List<SchedulePageNotifyBannerViewMo> promotionMos) {
        this.promotionMos = promotionMos;
    }

    public ScheduleEquityCardsPopupWindow(Activity context, List<SchedulePageNotifyBannerViewMo> promotionMos, PopupWindow.OnDismissListener dismissListener, OnItemEventListener activityListener) {
        super(context, promotionMos, dismissListener, activityListener);
    }
    /**
     * Callback for the header's cancel action; createAdapter supplies one that dismisses the
     * popup.
     */
    public interface HeaderCancelClick {
        public void cancelClick();
    }

}
