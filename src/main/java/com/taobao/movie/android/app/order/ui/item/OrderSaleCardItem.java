/*
 * Binds a promotion module to a card showing a title, subtitle, weak guide text, a price row and a
 * right arrow. Every section sets visibility in both branches, so a recycled holder never keeps a
 * section left over from another module. The card is clickable unless moduleStatus is 0. A click
 * sends event 40 with the module's first promotion item to the OrderEvent listener given at
 * construction.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.order.model.OrderingGuideVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils;
import unnamed.ColorTheme;
import unnamed.OrderViewHelper;

//卖品推荐位卡片
public class OrderSaleCardItem extends RecyclerExtDataItem<OrderSaleCardItem.ViewHolder, OrderingPromotionModuleVO> implements View.OnClickListener {
    /**
     * The listener is set only by the constructors and may be null. In that case clicks do
     * nothing.
     */
    private OrderEvent eventListener2;

    public OrderSaleCardItem(OrderingPromotionModuleVO packVO, OrderEvent eventListener) {
        super(packVO);
        this.eventListener2 = eventListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_payment_tool_item_card_sale;
    }

    @Override
    public void onBindViewHolder(OrderSaleCardItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        if (data == null) {
            return;
        }

        // An empty or null title hides the title view instead of showing blank space.
        if (TextUtils.isEmpty(data.moduleTitle)) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(data.moduleTitle);
        }

        if (!TextUtils.isEmpty(data.moduleSubTitle)) {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText(data.moduleSubTitle);
        } else {
            // An empty subtitle clears the text and hides the view.
            holder.tvSubTitle.setText("");
            holder.tvSubTitle.setVisibility(View.GONE);
        }

        OrderingGuideVO weakGuide = data.weakGuide;
        // Guide text is shown only when the guide exists and its text is non-empty. Otherwise the
        // view is hidden.
        if (weakGuide != null && !TextUtils.isEmpty(weakGuide.guideText)) {
            holder.tvWeakGuide.setVisibility(View.VISIBLE);
            holder.tvWeakGuide.setText(data.weakGuide.guideText);
        } else {
            holder.tvWeakGuide.setVisibility(View.GONE);
        }

        // A non-null discount shows the price row. The prefix is set as is, even when null, and
        // buildPriceText formats the discount.
        if (data.moduleDiscount != null) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.pricePrefix.setText(data.pricePrefix);
            holder.price.setText(OrderViewHelper.buildPriceText(data.moduleDiscount));
        } else {
            holder.llPrice.setVisibility(View.GONE);
        }

        // moduleStatus = 0 的时候不能点击
        if (data.moduleStatus != null && data.moduleStatus == 0) {
            holder.rightView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            // A null moduleStatus also counts as clickable. Both click paths end in onClick below.
            holder.itemView.setOnClickListener(this::onClick);
            holder.rightView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the first promotion item is sent. A missing listener, missing data or an empty item
        // list makes the click a no-op.
        if (eventListener2 != null && getData() != null && !CollectionUtils.isEmpty(getData().promotionItems)) {
            eventListener2.onEvent(40, getData().promotionItems.get(0));
        }
    }

    public OrderSaleCardItem(OrderingPromotionModuleVO data, OrderEvent eventListener, boolean isShowClose) {
        super(data);
        this.eventListener2 = eventListener;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        LinearLayout rootView;
        TextView titleView;
        TextView tvSubTitle;
        TextView tvWeakGuide;
        LinearLayout llPrice;
        public TextView pricePrefix;
        public TextView price;
        View rightView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_block_card_select_area);
            titleView = itemView.findViewById(R.id.tv_block_card_select_name);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvWeakGuide = itemView.findViewById(R.id.tv_weak_guide);
            llPrice = itemView.findViewById(R.id.ll_price);
            pricePrefix = itemView.findViewById(R.id.tv_price_prefix);
            price = itemView.findViewById(R.id.tv_price);
            // The font is applied once per holder in the constructor, so binding does not reload
            // it.
            price.setTypeface(
                    ResourcesCompat.getFont(getContext(), R.font.rubik_medium)
            );
            rightView = itemView.findViewById(R.id.it_block_card_select_arrow);

            // The price colours come from the theme once, at holder creation, and binding never
            // changes them.
            pricePrefix.setTextColor(ColorTheme.primaryColor());
            price.setTextColor(ColorTheme.primaryColor());
        }
    }
}
