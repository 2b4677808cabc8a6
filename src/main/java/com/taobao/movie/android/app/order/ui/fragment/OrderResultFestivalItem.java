/*
 * Builds the order-result list row for a festival pass from a FilmFestivalItem. The row inflates a
 * fixed layout, and its ViewHolder finds the poster, title, subtitle and button views once.
 * Binding then fills the poster URL, festival name, show-time range and button text, and wires the
 * button to the item's event listener.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.trade.R;


/**
 * 节日期票
 */
public class OrderResultFestivalItem extends RecyclerExtDataItem<OrderResultFestivalItem.ViewHolder, FilmFestivalItem> {

    /**
     * The listener is passed through to the base item; the button click below reports through it
     * as event 1.
     */
    public OrderResultFestivalItem(FilmFestivalItem data, OnItemEventListener mEventListener) {
        super(data, mEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_festival_item;
    }

    @Override
    public void onBindViewHolder(OrderResultFestivalItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        // A null model returns before any view is set. A recycled holder then keeps whatever its
        // previous binding displayed.
        if (this.data == null) {
            return;
        }
        holder.poster.setUrl(data.festivalPic);
        holder.festivalItemTitle.setText(data.festivalName);
        holder.festivalItemSubtitle.setText(data.showTimeDuration);
        holder.festivalItemBtn.setText(data.agendaBtnText);
        // The click listener is set again on every bind, so a recycled button reports for the item
        // bound to it now.
        holder.festivalItemBtn.setOnClickListener(v -> onEvent(1));
    }

    /**
     * Every view is looked up once, when the holder is built, so binding only calls setters.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public MoImageView poster;
        public TextView festivalItemTitle;
        public TextView festivalItemSubtitle;
        public TextView festivalItemBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.order_result_festival_item_poster);
            festivalItemTitle = itemView.findViewById(R.id.order_result_festival_item_title);
            festivalItemSubtitle = itemView.findViewById(R.id.order_result_festival_item_subtitle);
            festivalItemBtn = itemView.findViewById(R.id.order_result_festival_item_btn);
        }

    }

}
