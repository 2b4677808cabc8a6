/*
 * Sticky list item that fills the promotion_layout container with one user-right view per banner
 * model, without branching on type. Each bind empties the container first, so a reused holder
 * drops the views from its previous bind. Both methods give the surgeon hook the first chance to
 * handle the call.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.vipexchange.ScheduleUserRightView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import java.util.List;

public class ExchangeScheduleUserRightsItem extends StickyItem<List<SchedulePageNotifyBannerViewMo>> {
    private static transient ISurgeon $surgeonFlag;

    private LinearLayout promotionLayout;

    public ExchangeScheduleUserRightsItem(List<SchedulePageNotifyBannerViewMo> data, int viewType, boolean useCache) {
        super(data, viewType, useCache);
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        promotionLayout = viewHolder.itemView.findViewById(R.id.promotion_layout);
        promotionLayout.removeAllViews();
        // data must be non-null or the loop throws; an empty list leaves the container empty.
        for (SchedulePageNotifyBannerViewMo item : data) {
            ScheduleUserRightView v = new ScheduleUserRightView(viewHolder.itemView.getContext());
            v.initData(item);
            promotionLayout.addView(v);
        }
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.exchange_schedule_user_right_item;
    }
}
