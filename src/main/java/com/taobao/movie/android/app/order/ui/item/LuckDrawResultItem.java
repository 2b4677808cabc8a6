/*
 * Shows one lottery reward result as a list row and sends a tap on it to the reward pages. When
 * data is null, getLayoutId picks an empty-result layout. Otherwise onBindViewHolder fills the
 * shared ViewHolder from only the first entry of the RewardResultMo rewards list. The tap listener
 * is attached only after that first reward is confirmed present, and gotoRewardDetail relies on
 * this to read rewards.get(0). lotteryMixId and orderType are kept only for the tracking call made
 * on tap.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.goods.order.ResultOrderType;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;

import unnamed.BundleUtils;
import unnamed.PageRouter2;
import unnamed.UtTracker2;

public class LuckDrawResultItem extends RecyclerExtDataItem {
    /**
     * When InstrumentAPI.support accepts a key, each overridden method below passes its arguments
     * to surgeon$dispatch under that key and skips its own body; getLayoutId returns the
     * dispatched value.
     */
    private static transient ISurgeon $surgeonFlag;

    public String lotteryMixId;
    @ResultOrderType
    private String orderType;

    /**
     * The listener argument is neither stored nor passed on, and super receives data and null.
     */
    public LuckDrawResultItem(RewardResultMo data, OnItemEventListener listener, String lotteryMixId, @ResultOrderType String orderType) {
        super(data, null);
        this.lotteryMixId = lotteryMixId;
        this.orderType = orderType;
    }

    /**
     * One holder class serves both layouts, and findViewById returns null for ids missing from the
     * inflated layout, which is why both background image views are null-checked when binding.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView tvDesc, tvUnit, tvPrice;
        public RelativeLayout rlGotoDetail;
        public RelativeLayout rlCost;
        public MoImageView bgLuckDrawResult;
        public MoImageView bgLuckDrawResultEpmty;
        public View viewPart;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            rlCost = itemView.findViewById(R.id.rl_cost);
            viewPart = itemView.findViewById(R.id.view_part);
            rlGotoDetail = itemView.findViewById(R.id.rl_goto_detail);

            bgLuckDrawResult = itemView.findViewById(R.id.luck_draw_result_bg);
            bgLuckDrawResultEpmty = itemView.findViewById(R.id.luck_draw_result_empty_bg);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (data == null){
            return R.layout.oscar_film_luckdraw_result_empty_item;
        }

        return R.layout.oscar_film_luckdraw_result_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (LuckDrawResultItem.ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        if (data != null) {
            // Cleared first so that a recycled holder keeps no listener from an earlier item when
            // this item has no usable first reward.
            viewHolder.itemView.setOnClickListener(null);
            if (((RewardResultMo) data).rewards != null && !((RewardResultMo) data).rewards.isEmpty()
                    && ((RewardResultMo) data).rewards.get(0) != null) {
                viewHolder.tvDesc.setText(((RewardResultMo) data).rewards.get(0).rewardDesc);
                // A codeType of 1 or an empty costPrice hides the price row and shows viewPart in
                // its place.
                if (((RewardResultMo) data).rewards.get(0).codeType == 1 || TextUtils.isEmpty(((RewardResultMo) data).rewards.get(0).costPrice)) {
                    viewHolder.rlCost.setVisibility(View.GONE);
                    viewHolder.viewPart.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlCost.setVisibility(View.VISIBLE);
                    viewHolder.viewPart.setVisibility(View.GONE);
                    // costPrice is read as an integer count of hundredths; text that fails to
                    // parse leaves num at 0, so the price shows as "0".
                    int num = 0;
                    try {
                        num = Integer.parseInt(((RewardResultMo) data).rewards.get(0).costPrice);
                    } catch (Exception e) {
                    }

                    // Divides as a float and formats with at most two decimals, dropping trailing
                    // zeros: "1250" gives "12.5" and "1000" gives "10".
                    viewHolder.tvPrice.setText(String.valueOf(new DecimalFormat("0.##").format(num / (float) 100)));

                    viewHolder.tvUnit.setText(((RewardResultMo) data).rewards.get(0).rewardUnit);
                }

                // Only reward types "1", "6" and "8" show the detail row, and these are also the
                // only types for which gotoRewardDetail opens a page beyond the home tab.
                if ("1".equals(((RewardResultMo) data).rewards.get(0).rewardType)
                        || "6".equals(((RewardResultMo) data).rewards.get(0).rewardType)
                        || "8".equals(((RewardResultMo) data).rewards.get(0).rewardType)){
                    viewHolder.rlGotoDetail.setVisibility(View.VISIBLE);
                }else {//其他礼品都没有查看详情
                    viewHolder.rlGotoDetail.setVisibility(View.GONE);
                }

                //再点击上报
                viewHolder.itemView.setOnClickListener(v -> gotoRewardDetail(this, v));
            }
        }

        if (viewHolder.bgLuckDrawResult != null) {
            viewHolder.bgLuckDrawResult.setLocalDrawable(R.drawable.reward_result_bg);
        }

        if (viewHolder.bgLuckDrawResultEpmty != null) {
            viewHolder.bgLuckDrawResultEpmty.setLocalDrawable(R.drawable.reward_result_bg);
        }
    }

    /**
     * Records the tap, with an empty lotteryMixId tracked as "0". Then opens the home page on the
     * profile tab with a scrollToItem extra, and after that opens myfcode for reward type "1" or
     * myextcoupon for "6" and "8". Requires item.data to be a RewardResultMo with a non-empty
     * rewards list.
     */
    public static void gotoRewardDetail(LuckDrawResultItem item, View view){
        if (!TextUtils.isEmpty(item.lotteryMixId)){
            UtTracker2.trackControl("Lucky_Draw_Rights_Item_Goto_Detail", "lotteryMixId", item.lotteryMixId, "orderType", item.orderType);
        }else {
            UtTracker2.trackControl("Lucky_Draw_Rights_Item_Goto_Detail", "lotteryMixId", "0", "orderType", item.orderType);
        }

        Bundle bundle = BundleUtils.createBundle("scrollToItem", "scrollToItem");
        PageRouter2.gotoHome(view.getContext(), bundle,"profile");

        if ("1".equals(((RewardResultMo) item.data).rewards.get(0).rewardType)) {
            PageRouter2.openPage(view.getContext(), "myfcode", null);
        } else if ("6".equals(((RewardResultMo) item.data).rewards.get(0).rewardType)
                || "8".equals(((RewardResultMo) item.data).rewards.get(0).rewardType)) {
            PageRouter2.openPage(view.getContext(), "myextcoupon", null);
        }
    }
}
