/*
 * Summary row for the price popup that shows a KeyValue's key in tv_festival_price and its value
 * in tv_tip.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

import unnamed.KeyValue;

public class PricePopupFestivalItem extends RecyclerExtDataItem {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tvFestivalPrice;
        public TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFestivalPrice = itemView.findViewById(R.id.tv_festival_price);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }

    public PricePopupFestivalItem(KeyValue data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.price_popup_summary_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        PricePopupFestivalItem.ViewHolder viewHolder = (PricePopupFestivalItem.ViewHolder) holder;
        // Each field is written only when non-empty; an empty one leaves the view's current text,
        // which on a recycled holder may belong to an earlier item.
        if (!TextUtils.isEmpty(((KeyValue) data).key)) {
            viewHolder.tvFestivalPrice.setText(((KeyValue) data).key);
        }
        if (!TextUtils.isEmpty(((KeyValue) data).value)) {
            viewHolder.tvTip.setText(((KeyValue) data).value);
        }
    }
}
