/*
 * List item that offers a choice among the lottery rewards of a TinyRedPacketMo. Binding colours a
 * marked part of the title, rebuilds one tile per non-null reward in the container and wires each
 * tile's choose button to a RewardChoiceListener. It then reports an exposure with all reward mix
 * ids joined by dots. The holder's mListChildrenView records the added tiles so the next bind can
 * remove them and so the choice and reset methods can restyle the choose buttons. A choice reaches
 * the item's listener as event 159 with the mix id.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.goods.order.ResultOrderType;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.trade.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.UtTrackerHolder;
import unnamed.ExposeTracker;

public class LuckDrawItem extends RecyclerExtDataItem {
    private String orderType;
    public LuckDrawItem(TinyRedPacketMo data, OnItemEventListener listener,@ResultOrderType String orderType) {
        super(data, listener);
        this.orderType = orderType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_payment_result_rights;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Nothing is bound when data or drawRewards is null, so the holder keeps its earlier
        // tiles.
        if (data != null && ((TinyRedPacketMo) data).drawRewards != null) {
            LayoutInflater inflater = (LayoutInflater) viewHolder.itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout.LayoutParams params;
            // The size check counts null entries too. Two or more rewards get the computed width
            // with 5dp side margins; one or zero get a fixed 103dp by 97dp tile without margins.
            if (((TinyRedPacketMo) data).drawRewards.size() >= 2) {
                params = new LinearLayout.LayoutParams(getItemViewWidth(), DensityUtil.dp2px(97f));
                params.leftMargin = DensityUtil.dp2px(5f);
                params.rightMargin = DensityUtil.dp2px(5f);
            } else {
                params = new LinearLayout.LayoutParams(DensityUtil.dp2px(103f), DensityUtil.dp2px(97f));
            }

            String msg = ((TinyRedPacketMo) data).title;
            TextView tvMsg = viewHolder.tvTitle;

            if (TextUtils.isEmpty(msg)) {
                tvMsg.setText("");
            } else {
                // the text between <b> and </b> is shown in red
                int startIndex = msg.indexOf("<b>");
                int endIndex = msg.indexOf("</b>");
                if (startIndex != -1 && endIndex != -1) {
                    // The opening tag becomes a single space at startIndex, and endIndex is
                    // re-read after that replacement, so both indices fit the final string. For
                    // example, "ab<b>cd</b>e" becomes "ab cde" with a span from 2 to 5 covering "
                    // cd". Every tag is replaced, but only the first pair's positions are used.
                    msg = msg.replace("<b>", " ");
                    endIndex = msg.indexOf("</b>");
                    msg = msg.replace("</b>", "");
                    SpannableString ss = new SpannableString(msg);
                    ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_primary_red));
                    ss.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvMsg.setText(ss);
                } else {
                    tvMsg.setText(msg);
                }
            }

            // Removes only the tiles this holder added before, leaving any other children of the
            // container in place.
            for (View child : viewHolder.mListChildrenView) {
                viewHolder.mLlContainer.removeView(child);
            }
            viewHolder.mListChildrenView.clear();
            for (int index = 0; index < ((TinyRedPacketMo) data).drawRewards.size(); index++) {
                RedPacket redPkg = ((TinyRedPacketMo) data).drawRewards.get(index);
                // Null rewards get no tile, so position is the tile's index among the added
                // children, not the drawRewards index.
                if (redPkg == null) {
                    continue;
                }
                // Inflated without a parent, so the tile's size comes from params when it is
                // added.
                View itemView = inflater.inflate(R.layout.oscar_film_payment_result_items, null);
                TextView tvTitle = itemView.findViewById(R.id.tv_item_title);
                TextView tvSubTitle = itemView.findViewById(R.id.tv_item_subtitle);
                TextView tvChoose = itemView.findViewById(R.id.tv_item_choose);
                TextView tvItemUnit =itemView.findViewById(R.id.tv_item_unit);
                RelativeLayout relativeLayout = itemView.findViewById(R.id.rl_cost);

                // An empty drawDesc leaves the inflated layout's default title text.
                if (!TextUtils.isEmpty(redPkg.drawDesc)) {
                    tvTitle.setText(redPkg.drawDesc);
                }

                // Code type 1 or an empty costPrice hides the price block with INVISIBLE, which
                // still keeps its space in the tile.
                if (1 == redPkg.codeType || TextUtils.isEmpty(redPkg.costPrice)) {
                    relativeLayout.setVisibility(View.INVISIBLE);
                } else {
                    relativeLayout.setVisibility(View.VISIBLE);
                    int price = 0;
                    try {
                        // The parsed value is divided by 100, and an unparsable string shows 0.
                        // With the 0.## pattern, "1250" displays 12.5 and "1200" displays 12.
                        price = Integer.parseInt(redPkg.costPrice);
                    } catch (Exception ignore) {
                    }
                    DecimalFormat df = new DecimalFormat("0.##");
                    tvSubTitle.setText(df.format(price * 1.0f / 100));
                    // This reads the same entry as redPkg through index.
                    tvItemUnit.setText(((TinyRedPacketMo) data).drawRewards.get(index).costUnit);
                }


                // The list's current size equals the index this tile will hold once it is appended
                // below, and that is what RewardChoiceListener compares against.
                tvChoose.setOnClickListener(new RewardChoiceListener(redPkg.lotteryMixId, viewHolder.mListChildrenView.size()));
                viewHolder.mLlContainer.addView(itemView, params);

                viewHolder.mListChildrenView.add(itemView);
            }

            // Joins the mix ids of non-null rewards with dots, so ids A, null, B give "A.B". A
            // reward whose lotteryMixId is null contributes the text "null".
            String rewardIds = "";
            boolean hasPrevious = false;

            int size = ((TinyRedPacketMo) data).drawRewards.size();
            for(int i = 0;i<size;i++) {

                RedPacket redPackets = ((TinyRedPacketMo) data).drawRewards.get(i);

                if(redPackets == null){
                    continue;
                }
                if(hasPrevious){
                    rewardIds = new StringBuilder(rewardIds).append(".").toString();
                }
                rewardIds = new StringBuilder(rewardIds).append(redPackets.lotteryMixId).toString();
                hasPrevious = true;

            }

            ExposeTracker.create(UtTrackerHolder.tracker, viewHolder.itemView, "Lucky_Draw_Rights_Item", "Lucky_Draw_Rights_Item.1").
                    setArgs("lotteryMixId",rewardIds,
                            "orderType",orderType).expose();


        }
    }

    /**
     * 获取每个礼包宽度
     */
    private int getItemViewWidth() {
        // Exactly two rewards get a fixed 103dp width. Otherwise the width is a third of the
        // screen width minus 2 × 10dp and 4 × 12dp; at 3 pixels per dp on a 1080-pixel screen that
        // is (1080 − 60 − 144) / 3 = 292 pixels.
        return ((TinyRedPacketMo) data).drawRewards.size() == 2 ? DensityUtil.dp2px(103f) :
                (DensityUtil.getScreenWidth() - (DensityUtil.dp2px(10f) * 2) - (DensityUtil.dp2px(12f) * 4)) / 3;
    }


    /**
     * An inner class, so it can reach the item's bound holder and eventListener. A click dims
     * every tracked choose button to half alpha, relabels the one at position and sends event 159
     * with mixId. Without a bound holder nothing happens, and the event is not sent either.
     */
    public class RewardChoiceListener implements View.OnClickListener {
        public String mixId;
        public int position;

        public RewardChoiceListener(String mixId, int position) {
            this.mixId = mixId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (getBoundHolder() != null && ((ViewHolder) getBoundHolder()).mListChildrenView != null) {
                for (int i = 0; i < ((ViewHolder) getBoundHolder()).mListChildrenView.size(); i++) {
                    if(((ViewHolder) getBoundHolder()).mListChildrenView.get(i) != null){
                        TextView tvChoose = (TextView) ((ViewHolder) getBoundHolder()).mListChildrenView.get(i).findViewById(R.id.tv_item_choose);
                        tvChoose.setAlpha(0.5f);
                        if (i == position) {
                            tvChoose.setText("已选");
                        }
                    }
                }
                if (eventListener != null) {
                    eventListener.onEvent(159, null, mixId);
                }
            }
        }
    }


    /**
     * Puts every tracked choose button back to full alpha and the unselected label, undoing
     * RewardChoiceListener. Does nothing when no holder is bound.
     */
    public void resetSelection() {
        if (getBoundHolder() != null && ((ViewHolder) getBoundHolder()).mListChildrenView != null) {
            for (int i = 0; i < ((ViewHolder) getBoundHolder()).mListChildrenView.size(); i++) {
                if(((ViewHolder) getBoundHolder()).mListChildrenView.get(i) != null){
                    TextView tvChoose = (TextView) ((ViewHolder) getBoundHolder()).mListChildrenView.get(i).findViewById(R.id.tv_item_choose);
                    tvChoose.setAlpha(1f);
                    tvChoose.setText("选我");
                }
            }
        }

    }


    /**
     * Each holder starts with an empty tile list that lasts as long as the holder, which lets a
     * rebind find and remove the previous tiles.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout mLlContainer;
        List<View> mListChildrenView;
        TextView tvTitle;
        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView)findViewById(R.id.tv_title);
            mLlContainer = view.findViewById(R.id.lv_container);
            mListChildrenView = new ArrayList<>();
        }
    }
}
