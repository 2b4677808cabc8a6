/*
 * List item for a scratch-card lottery offer built from a TinyRedPacketMo. Binding shows the title
 * and subtitle and attaches a LotteryDrawClickListener for this item. It also creates an exposure
 * tracker carrying the first reward's lotteryMixId and the order type. showLotteryResult later
 * swaps the lottery prompt for the result block on whichever holder is bound.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.goods.order.ResultOrderType;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils;
import unnamed.UtTrackerHolder;
import unnamed.ExposeTracker;

public class LotteryDrawItem extends RecyclerExtDataItem {

    private String orderType;

    public LotteryDrawItem(TinyRedPacketMo data, OnItemEventListener listener,@ResultOrderType String orderType) {
        super(data, listener);

        this.orderType = orderType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_payment_lottery_rights;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // With null data the holder keeps whatever a previous bind left, including its old click
        // listener.
        if (data != null) {
            viewHolder.tvTitle.setText(((TinyRedPacketMo) data).title);
            viewHolder.tvSubTitle.setText(((TinyRedPacketMo) data).subTitle);

            viewHolder.itemView.setOnClickListener(new LotteryDrawClickListener(this));

            ExposureDog exposureDog = ExposeTracker.create(UtTrackerHolder.tracker, viewHolder.itemView, "Scratch_Rights_Item_Show", "Scratch_Rights_Item_Show.1");

            // When there is no first reward, or that reward has no lotteryMixId, the args use "0"
            // and expose() is not called here. Otherwise the real id is set and exposed at once.
            if(CollectionUtils.isEmpty(((TinyRedPacketMo) data).drawRewards) || ((TinyRedPacketMo) data).drawRewards.get(0) == null || TextUtils.isEmpty(((TinyRedPacketMo) data).drawRewards.get(0).lotteryMixId)){
                exposureDog.setArgs("lotteryMixId", "0","orderType",orderType);
            }else{
                exposureDog.setArgs("lotteryMixId", ((TinyRedPacketMo) data).drawRewards.get(0).lotteryMixId,"orderType",orderType).expose();
            }


        }
    }


    /**
     * 展示抽奖结果
     */
    public void showLotteryResult() {
        // Does nothing when getBoundHolder returns null. Only view visibility changes, and the
        // item stores no state, so onBindViewHolder does not reapply it.
        if (getBoundHolder() != null) {
            ((ViewHolder) getBoundHolder()).tvLottery.setVisibility(View.GONE);
            ((ViewHolder) getBoundHolder()).rlLotteryResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The subtitle field is bound to the tv_notice view.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView tvTitle;
        public TextView tvSubTitle;
        public TextView tvLottery;
        public RelativeLayout rlLotteryResult;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubTitle = view.findViewById(R.id.tv_notice);
            tvLottery = view.findViewById(R.id.tv_lottery);
            rlLotteryResult = view.findViewById(R.id.rl_lottery_result);

        }
    }

}
