/*
 * Shows a "more schedules" tile in a cinema's schedule row and reports its position when tapped.
 * It holds no schedule data: the constructor passes null to the superclass and keeps only cinema
 * info, a position and the deduction placeholder flag. Binding sets the fixed label and keeps the
 * price and deduction views in the layout so the tile's shape matches its neighbours. Each
 * overridden method first hands the call to the static surgeon hook when it supports that method's
 * key.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.trade.R;

public class FastSelectScheduleMoreItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private PageCinameMo cinemaInfo;
    private int position;
    private boolean showDeduction;

    /**
     * The scheduleList argument is not stored, so getData() returns null for this item.
     */
    public FastSelectScheduleMoreItem(PageCinameMo cinemaInfo, FastSelectScheduleVO scheduleList, int position, boolean showDeduction, OnItemEventListener eventListener) {
        super(null, eventListener);
        this.cinemaInfo = cinemaInfo;
        this.position = position;
        this.showDeduction = showDeduction;
    }

    @Override
    public int getLayoutId() {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.oscar_cinema_list_schedule_view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder)holder;
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, vh});
        } else {
            vh.more.setVisibility(View.VISIBLE);
            vh.more.setText("更多场次");

            // INVISIBLE keeps the deduction line's space when sibling tiles show deduction tags;
            // GONE drops it.
            vh.deductionView.setVisibility(showDeduction ? View.INVISIBLE : View.GONE);
            vh.price.setVisibility(View.VISIBLE);
            // The price line stays visible but empty, holding its space and clearing any text left
            // in a recycled view.
            vh.price.setText("");
            holder.itemView.setOnClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        if (null != $surgeonFlag && InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, v});
        } else {
            if (eventListener != null) {
                // Sends the position given at construction, not the adapter position; with no
                // listener the click does nothing.
                eventListener.onEvent(CinemaInPageItem.ITEM_CLICK_EVENT, cinemaInfo, position);
            }
        }

    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView deductionView;
        public TextView time;
        public TextView price;
        public TextView hall;
        public TextView seat;
        public TextView priceIcon;
        public TextView more;

        public TextView bogoView;
        public View tView;

        public ViewHolder(View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.more_text);
            time = itemView.findViewById(R.id.time);
            price = itemView.findViewById(R.id.price);
            hall = itemView.findViewById(R.id.hall);
            seat = itemView.findViewById(R.id.seat);
            priceIcon = itemView.findViewById(R.id.price_icon);
            tView = itemView.findViewById(R.id.show_tomorrow);
            bogoView = itemView.findViewById(R.id.show_bogo);
            deductionView = itemView.findViewById(R.id.deduction_price);
        }
    }

}
