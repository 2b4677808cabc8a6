/*
 * Binds the header of a reward-receipt list from a LotteryRewardDTO: the logo, the title, an
 * optional cost amount, and either a received-count line or a no-receipt message. The money row's
 * visibility, set first, decides how the received branch then adjusts margins and the subtitle
 * line. An ISurgeon dispatcher can take over getLayoutId or onBindViewHolder when it supports
 * their keys.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil;
import unnamed.CommonUtil;
import unnamed.StringBuilderUtil;

public class RedPacketRevHeadItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = InstrumentAPI.support($surgeonFlag, "2") ? $surgeonFlag : null;
        // Key "2" lets the dispatcher supply the layout id as an Integer; otherwise the header
        // layout is used.
        return iSurgeon != null ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.product_redpacketrev_head_list_item;
    }

    /**
     * Stores the DTO as the item's data; onBindViewHolder casts it back and reads its fields with
     * no null check on the DTO itself.
     */
    public RedPacketRevHeadItem(LotteryRewardDTO lotteryRewardDTO) {
        super(lotteryRewardDTO);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast runs before the dispatcher check, so a holder of any other type throws even
        // when the call would be dispatched.
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = InstrumentAPI.support($surgeonFlag, "1") ? $surgeonFlag : null;
        if (iSurgeon != null) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder2});
            return;
        }
        LotteryRewardDTO lotteryRewardDTO = (LotteryRewardDTO) this.data;
        viewHolder2.topHeadImg.setUrl(lotteryRewardDTO.logo);
        viewHolder2.titleTxt.setText(lotteryRewardDTO.title);
        Integer num = lotteryRewardDTO.myCostPrice;
        // A null or non-positive myCostPrice hides the money row; a positive value is unboxed and
        // passed to CommonUtil.formatPrice.
        if (num == null || num.intValue() <= 0) {
            viewHolder2.layoutMoney.setVisibility(View.GONE);
        } else {
            viewHolder2.txtMoney.setText(CommonUtil.formatPrice(lotteryRewardDTO.myCostPrice.intValue()));
            viewHolder2.layoutMoney.setVisibility(View.VISIBLE);
        }
        Integer num2 = lotteryRewardDTO.rewardTotalCount;
        // No positive rewardTotalCount means nothing was received: the red-packet row is hidden, a
        // non-empty subtitle replaces the no-receipt text, and both no-receipt lines are shown
        // before returning.
        if (num2 == null || num2.intValue() <= 0) {
            viewHolder2.layoutRedPacket.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(lotteryRewardDTO.subTitle)) {
                viewHolder2.txtNoBodyRev.setText(lotteryRewardDTO.subTitle);
            }
            viewHolder2.txtNoBodyRev.setVisibility(View.VISIBLE);
            viewHolder2.txtNoOtherBodyRev.setVisibility(View.VISIBLE);
            return;
        }
        // The count is turned into a string and filled into the receive_sum format, so 12 yields
        // that text with "12".
        viewHolder2.txtRev.setText(viewHolder2.itemView.getContext().getResources().getString(R.string.receive_sum, StringBuilderUtil.createBuilder("").append(lotteryRewardDTO.rewardTotalCount).toString()));
        viewHolder2.layoutRedPacket.setVisibility(View.VISIBLE);
        // 8 is View.GONE, so this runs only when the money row was hidden above. A non-empty
        // subtitle then gets a 50dp bottom margin and is shown; otherwise the title gets a 30dp
        // bottom margin and the subtitle line is hidden. When the money row is visible, the
        // margins and the no-receipt line are left unchanged.
        if (viewHolder2.layoutMoney.getVisibility() == 8) {
            if (!TextUtils.isEmpty(lotteryRewardDTO.subTitle)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder2.txtNoBodyRev.getLayoutParams();
                layoutParams.bottomMargin = DensityUtil.dip2px(50.0f);
                viewHolder2.txtNoBodyRev.setLayoutParams(layoutParams);
                viewHolder2.txtNoBodyRev.setVisibility(View.VISIBLE);
                viewHolder2.txtNoBodyRev.setText(lotteryRewardDTO.subTitle);
                return;
            }
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewHolder2.titleTxt.getLayoutParams();
            layoutParams2.bottomMargin = DensityUtil.dip2px(30.0f);
            viewHolder2.titleTxt.setLayoutParams(layoutParams2);
            viewHolder2.txtNoBodyRev.setVisibility(View.GONE);
        }
    }

    /**
     * Finds every child once by id in the inflated header layout; the fields are public so the
     * item can bind them directly.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView titleTxt;
        public SimpleDraweeView topHeadImg;
        public TextView txtMoney;
        public TextView txtNoBodyRev;
        public TextView txtNoOtherBodyRev;
        public TextView txtRev;
        public View layoutMoney;

        public View layoutRedPacket;

        public ViewHolder(View view) {
            super(view);
            this.topHeadImg = view.findViewById(R.id.top_head_img);
            this.titleTxt = view.findViewById(R.id.title_txt);
            this.txtMoney = view.findViewById(R.id.txtMoney);
            this.layoutMoney = view.findViewById(R.id.layoutHaveMoney);
            this.layoutRedPacket = view.findViewById(R.id.layoutRedPacket);
            this.txtRev = view.findViewById(R.id.txtReceive);
            this.txtNoOtherBodyRev = view.findViewById(R.id.txtNoOtherBodyRev);
            this.txtNoBodyRev = view.findViewById(R.id.txtNoBodyRev);
        }
    }
}
