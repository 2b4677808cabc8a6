/*
 * Serves as the base of a payment-tool card row in the order page. It inflates a fixed card layout
 * and, when data is set, writes the OrderingPromotionItemVO title into the card and empties its
 * icon container. The only constructor is protected and passes null data, so rows come from
 * subclasses that supply data and fill the other holder views. The ViewHolder fields are
 * package-private, so code in this package can reach them when binding.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;

public class OrderCardItem extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts with null data, and in that case onBindViewHolder leaves every view untouched.
     */
    protected OrderCardItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.order_ordering_frag_payment_tool_item_card;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        OrderCardItem.ViewHolder itemHolder = (OrderCardItem.ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemHolder});
            return;
        }
        // The cast needs data to be an OrderingPromotionItemVO. Removing the icons on every bind
        // stops a recycled holder from showing icons left by a previous card.
        if (this.data != null){
            //标题
            itemHolder.titleView.setText(((OrderingPromotionItemVO)this.data).itemTitle);

            //清除已有图标
            itemHolder.iconContainer.removeAllViews();
        }
    }

    /**
     * Unless InstrumentAPI.support accepts key "6", a click has no effect in this class.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        LinearLayout llRoot;
        TextView titleView;
        LinearLayout iconContainer;
        TextView descView;
        View rightView;
        TextView strongGuide;
        ImageView bubble;

        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.ll_block_card_select_area);
            titleView = itemView.findViewById(R.id.tv_block_card_select_name);
            iconContainer = itemView.findViewById(R.id.ll_block_card_select_icons);
            descView = itemView.findViewById(R.id.tv_card_desc);
            strongGuide = itemView.findViewById(R.id.tv_strong_guide);
            bubble = itemView.findViewById(R.id.img_guide_bubble);
            rightView = itemView.findViewById(R.id.it_block_card_select_arrow);

            // The guide label's text color and background are set once, when the holder is
            // created, and not on each bind. ColorTheme chooses between the two background
            // drawables.
            strongGuide.setTextColor(ColorTheme.primaryColor());
            strongGuide.setBackgroundResource(ColorTheme.selectInt(R.drawable.bg_order_item_strong_guide, R.drawable.bg_order_item_strong_guide_dm));
        }
    }
}
