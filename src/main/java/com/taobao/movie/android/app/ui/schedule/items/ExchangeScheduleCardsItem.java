/*
 * Sticky list item that renders a list of banner models as child views inside the promotion_layout
 * container. On each bind it empties the container and then adds one view per model. Type -6 gets
 * a card view and every other type gets a promotion view. Both methods first offer the call to the
 * surgeon hook, which can replace the whole method body. The item returns the same layout id as
 * the user-rights item.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.vipexchange.ScheduleCardView;
import com.taobao.movie.android.commonui.vipexchange.SchedulePromotionView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import java.util.List;

public class ExchangeScheduleCardsItem extends StickyItem<List<SchedulePageNotifyBannerViewMo>> {
    private static transient ISurgeon $surgeonFlag;

    private LinearLayout promotionLayout;

    public ExchangeScheduleCardsItem(List<SchedulePageNotifyBannerViewMo> data, int viewType, boolean useCache) {
        super(data, viewType, useCache);
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // The field is reassigned on every bind, so it always points at the current holder's
        // container.
        promotionLayout = viewHolder.itemView.findViewById(R.id.promotion_layout);
        // Clearing first stops a recycled holder from piling new views on top of those from its
        // previous bind.
        promotionLayout.removeAllViews();
        // data must be non-null or the loop throws; an empty list leaves the container empty.
        for (SchedulePageNotifyBannerViewMo item : data) {
            // Example: a model with type -6 becomes a ScheduleCardView filled by initData, while
            // type 0 or 17 becomes a SchedulePromotionView filled by init.
            if (item.type == -6) {
                ScheduleCardView scheduleCardView = new ScheduleCardView(viewHolder.itemView.getContext());
                scheduleCardView.initData(item);
                promotionLayout.addView(scheduleCardView);
            } else {
                SchedulePromotionView v = new SchedulePromotionView(viewHolder.itemView.getContext());
                v.init(item);
                promotionLayout.addView(v);
            }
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
