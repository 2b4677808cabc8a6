/*
 * Shows a notify-banner view model through one ScheduleActivityView. The bind passes the tag list,
 * subtitle, coupon popup item and announce id, plus two empty strings and 0. The holder clears the
 * view's isFromFoodActivity flag once, when it is created.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.vipexchange.ScheduleActivityView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

public class OrderFoodTicketItem extends RecyclerExtDataItem<OrderFoodTicketItem.ViewHolder, SchedulePageNotifyBannerViewMo> {
    public OrderFoodTicketItem(SchedulePageNotifyBannerViewMo data) {
        super(data, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_food_ticket_item;
    }

    @Override
    public void onBindViewHolder(OrderFoodTicketItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        // With null data the view is not touched, so a recycled holder keeps showing its previous
        // content.
        if (data == null) {
            return;
        }

        ScheduleActivityView scheduleActivityView = holder.getScheduleActivityView();
        scheduleActivityView.init(data.activityTagList, data.subTitle, data.couponPopupItemVO, data.announceId, "", "", 0);
    }

    //===================================> ViewHolder <==================================

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private ScheduleActivityView scheduleActivityView;

        public ViewHolder(View itemView) {
            super(itemView);
            scheduleActivityView = itemView.findViewById(R.id.schedule_activity_view);
            // This is set once per holder rather than on every bind. It holds for every item this
            // holder displays.
            scheduleActivityView.isFromFoodActivity = false;
        }

        private ScheduleActivityView getScheduleActivityView() {
            return scheduleActivityView;
        }
    }
}
