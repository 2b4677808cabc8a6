/*
 * Binds one lottery reward into a coupon row: the cost price divided by 100, the reward
 * description and an optional expiry date.
 */
package com.taobao.movie.android.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.integration.oscar.model.WantShowLotteryResult;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;

import unnamed.StringBuilderUtil;

public class WantedMarketingCouponItem extends RecyclerExtDataItem {
    public WantedMarketingCouponItem(WantShowLotteryResult data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wanted_dialog_market_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With null data nothing is set, so a recycled view keeps the text from its earlier
        // binding.
        if (null != data) {
            // costPrice is divided by 100 and formatted with '0.##', which keeps at most two
            // decimals and drops trailing zeros. For example, 1250 gives '12.5', 1000 gives '10'
            // and 1999 gives '19.99'.
            String info = String.valueOf(new DecimalFormat("0.##").format(((WantShowLotteryResult) data).costPrice / 100f));
            viewHolder.tvCost.setText(info);
            viewHolder.tvCouponDesc.setText(((WantShowLotteryResult)data).rewardDesc);
            // When there is no expiry date, the expiry view's text is cleared.
            if (((WantShowLotteryResult) data).gmtExpired != null) {
                // The formatted expiry date follows the fixed prefix in one string.
                viewHolder.tvCouponExpired.setText(
                        StringBuilderUtil.createBuilder("有效期至").append(DateUtils.formatDate(((WantShowLotteryResult) data).gmtExpired)).toString());
            } else {
                viewHolder.tvCouponExpired.setText("");
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView tvCost;
        TextView tvCouponDesc;
        TextView tvCouponExpired;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCost = itemView.findViewById(R.id.tv_cost);
            tvCouponDesc = itemView.findViewById(R.id.tv_coupon_desc);
            tvCouponExpired = itemView.findViewById(R.id.tv_coupon_expired);
        }
    }
}
