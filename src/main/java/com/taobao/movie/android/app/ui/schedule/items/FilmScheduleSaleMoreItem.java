/*
 * Footer row of a schedule sales list showing a centred label built from "查看全部", the
 * ScheduleSaleItem's saleCount and "个套餐". Instead of a layout id it builds its own TextView in
 * createView2, and the holder relies on that root being the TextView itself. Each bind colours and
 * fills the text, installs a click handler that forwards to the optional OnSaleMoreItemClick set
 * through setClickListener, and sends a MoreGoodsExpose exposure event.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender2;
import unnamed.UtTracker;

public class FilmScheduleSaleMoreItem extends RecyclerExtDataItem implements ScheduleItemConstants {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);
            // This cast only works because createView2 returns a bare TextView as the item's root
            // view.
            txt = (TextView) itemView;
            txt.setIncludeFontPadding(false);
        }
    }

    public FilmScheduleSaleMoreItem(ScheduleSaleItem data, ScheduleSalesContainer.ISalesClick salesClickListener) {
        super(data, null);
        this.salesClickListener = salesClickListener;
    }

    @Override
    public View createView2(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil4.dp2pxInt(55));
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER);
        int radius = (int) ResourceUtils.getDimension2(R.dimen.normal_page_item_round_radius);
        // Only the last two of the four corner arguments get the item radius, so the white shape
        // is rounded on one side only.
        ShapeBuilder.create().setColor(Color.WHITE).setCornerRadii(0, 0, radius, radius).applyTo(view);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null data returns before any text, listener or exposure is set, leaving the recycled
        // view as it was.
        if (null == data) {
            return;
        }

        viewHolder.txt.setTextColor(ResourceUtils.getColor(R.color.common_color_1004));
        TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder("查看全部"), ((ScheduleSaleItem) data).saleCount, "个套餐", viewHolder.txt);

        // clickListener is read when the click happens, not at bind time, so a listener set after
        // binding still receives clicks; with none set the click does nothing.
        viewHolder.txt.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSaleMoreItemClick();
            }
        });

        // Sent on every bind, so a row that is recycled and bound again makes this call again.
        UtTracker.INSTANCE.exposeView(viewHolder.txt)
                .setExposeName("MoreGoodsExpose")
                .setSpm("goods.dmoregoods")
                .send();
    }

    public interface OnSaleMoreItemClick {
        void onSaleMoreItemClick();
    }

    OnSaleMoreItemClick clickListener;

    public void setClickListener(OnSaleMoreItemClick clickListener) {
        this.clickListener = clickListener;
    }

    ScheduleSalesContainer.ISalesClick salesClickListener;

}
