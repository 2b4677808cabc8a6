/*
 * View holder for a promotion module row: renderData fills the title, subtitle, weak guide and
 * price from an OrderingPromotionModuleVO, hiding each part whose data is missing, and decides
 * whether the row is clickable. When clickable, the row gets a PriceClickListener;
 * dispatchPriceClick sends event code 38 with the first promotion item's specialPriceItem to the
 * OrderEvent listener.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.CollectionUtils;
import unnamed.OrderViewHelper;
import unnamed.PriceClickListener;

public class SpecialPriceReduceHolder extends CustomRecyclerViewHolder {

    public TextView title;
    public TextView subTitle;
    public TextView tvWeakGuide;
    public LinearLayout llPrice;
    public TextView pricePrefix;
    public TextView price;
    public IconFontTextView arrow;

    public SpecialPriceReduceHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.tv_title);
        subTitle = itemView.findViewById(R.id.tv_sub_title);
        tvWeakGuide = itemView.findViewById(R.id.tv_weak_guide);
        llPrice = itemView.findViewById(R.id.ll_price);
        pricePrefix = itemView.findViewById(R.id.tv_price_prefix);
        price = itemView.findViewById(R.id.tv_price);
        // The price uses the rubik_medium font resource, and both the price and its prefix take
        // the theme's primary color.
        price.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        arrow = itemView.findViewById(R.id.icon_arrow);

        pricePrefix.setTextColor(ColorTheme.primaryColor());
        price.setTextColor(ColorTheme.primaryColor());
    }

    public void renderData(final OrderingPromotionModuleVO orderingPromotionModuleVO, final OrderEvent eventListener) {
        // A null module returns at once and leaves the views as a previous binding left them.
        if (orderingPromotionModuleVO == null) return;

        // Each optional text follows one rule: null or empty hides the view with GONE so it takes
        // no space, otherwise it is shown and filled. Every branch sets visibility explicitly
        // because the holder is reused across bindings.
        if (!TextUtils.isEmpty(orderingPromotionModuleVO.moduleTitle)) {
            title.setVisibility(View.VISIBLE);
            title.setText(orderingPromotionModuleVO.moduleTitle);
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderingPromotionModuleVO.moduleSubTitle)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(orderingPromotionModuleVO.moduleSubTitle);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        if (orderingPromotionModuleVO.weakGuide == null
                || TextUtils.isEmpty(orderingPromotionModuleVO.weakGuide.guideText)) {
            tvWeakGuide.setVisibility(View.GONE);
        } else {
            tvWeakGuide.setVisibility(View.VISIBLE);
            tvWeakGuide.setText(orderingPromotionModuleVO.weakGuide.guideText);
        }

        // The price row depends only on moduleDiscount being non-null; pricePrefix is set as is,
        // even when empty.
        if (orderingPromotionModuleVO.moduleDiscount == null) {
            llPrice.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.VISIBLE);

            pricePrefix.setText(orderingPromotionModuleVO.pricePrefix);
            price.setText(OrderViewHelper.buildPriceText(orderingPromotionModuleVO.moduleDiscount));
        }

        // Only a status of exactly 0 disables the row; null or any other value shows the arrow and
        // attaches a listener. Clearing the listener keeps a recycled holder from keeping a
        // handler from an earlier module.
        if (orderingPromotionModuleVO.moduleStatus != null && orderingPromotionModuleVO.moduleStatus == 0) {
            arrow.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else {
            arrow.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new PriceClickListener(eventListener, orderingPromotionModuleVO));
        }
    }

    private static void handlePriceClick(OrderEvent eventListener, OrderingPromotionModuleVO orderingPromotionModuleVO, View view) {
        if (eventListener != null) {
            // An empty promotion list or a null first entry makes the click do nothing; items
            // after the first are never used.
            if(!CollectionUtils.isEmpty(orderingPromotionModuleVO.promotionItems) && orderingPromotionModuleVO.promotionItems.get(0) != null) {
                eventListener.onEvent(38, orderingPromotionModuleVO.promotionItems.get(0).specialPriceItem);
            }
        }
    }

    //供PriceClickListener点击时调用
    public static void dispatchPriceClick(OrderEvent eventListener, OrderingPromotionModuleVO orderingPromotionModuleVO, View view) {
        handlePriceClick(eventListener, orderingPromotionModuleVO, view);
    }

}
