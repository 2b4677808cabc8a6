/*
 * Sticky list item showing an optional title above a container holding one view per banner model.
 * The title view is visible only when the title is non-empty. Models of type 17 or 31 get a VIP
 * discount view and all other types get a generic promotion view. Binding and the layout lookup
 * each defer to the surgeon hook first when the hook supports their slot.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SchedulePromotionVIPDiscountView;
import com.taobao.movie.android.commonui.vipexchange.SchedulePromotionView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import java.util.List;

public class ExchangeSchedulePromotionItem extends StickyItem<List<SchedulePageNotifyBannerViewMo>> {
    private static transient ISurgeon $surgeonFlag;

    private LinearLayout promotionLayout;
    private String title;

    public ExchangeSchedulePromotionItem(List<SchedulePageNotifyBannerViewMo> data, int viewType, String title, boolean useCache) {
        super(data, viewType, useCache);
        // Kept for every later bind, so the same title is shown each time the holder is reused.
        this.title = title;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        TextView titleTv = viewHolder.itemView.findViewById(R.id.tv_title);
        // Null and empty titles both count as empty, so the view is set to GONE instead of leaving
        // blank space.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        promotionLayout = viewHolder.itemView.findViewById(R.id.promotion_layout);
        // Clearing before adding keeps a reused holder from showing views left over from an
        // earlier bind.
        promotionLayout.removeAllViews();
        for (SchedulePageNotifyBannerViewMo item : data) {
            // Example: type 31 takes this branch and is filled through setData, while type 30
            // falls to the generic view filled through init.
            if (item.type == 17 || item.type == 31) {
                // 折扣卡
                SchedulePromotionVIPDiscountView discountView = new SchedulePromotionVIPDiscountView(viewHolder.itemView.getContext());
                discountView.setData(item);
                promotionLayout.addView(discountView);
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
        return R.layout.exchange_schedule_promotion_item;
    }
}
