/*
 * Shows the failure tip of a lottery result in a single text view.
 */
package com.taobao.movie.android.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.integration.oscar.model.WantShowLotteryResult;

public class WantedMarketingTipItem extends RecyclerExtDataItem {
    public WantedMarketingTipItem(WantShowLotteryResult data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wanted_dialog_market_tips_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null data leaves whatever text the recycled view already shows.
        if (data != null) {
            viewHolder.tips.setText(((WantShowLotteryResult)data).failTip);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tip text goes into the view with id tv_want_count_index from this item's layout.
            tips = itemView.findViewById(R.id.tv_want_count_index);
        }
    }
}
