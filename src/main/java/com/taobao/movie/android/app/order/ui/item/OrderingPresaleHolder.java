/*
 * Renders a promotion-module row of the ordering page from an OrderingPromotionModuleVO: title,
 * sub-title, an optional strong-guide badge, an optional price and a tap action. The constructor
 * applies theme colors and the badge background once, while renderData sets visibility and text
 * for each item. Tapping the row sends code 6 to the OrderEvent, unless moduleStatus is 0 or the
 * int argument is 1.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.OrderingGuideVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.OrderViewHelper;

public class OrderingPresaleHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private final View arrowView;
    private final TextView amountView;
    private final LinearLayout llPrice;
    private final TextView price;
    private final TextView pricePrefix;
    private final TextView strongGuideView;
    private final TextView title;

    public OrderingPresaleHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.ordering_selector_block_presalecode_title);
        this.amountView = view.findViewById(R.id.block_presalecode_select_area_amount);
        this.llPrice = view.findViewById(R.id.ll_price);
        this.pricePrefix = view.findViewById(R.id.tv_price_prefix);
        this.price = view.findViewById(R.id.block_presalecode_select_area_price);
        // The price uses a bundled font, loaded through ResourcesCompat from the holder's context.
        this.price.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        this.strongGuideView = view.findViewById(R.id.tv_strong_guide);
        this.arrowView = view.findViewById(R.id.block_presalecode_select_area_arrow);
        this.pricePrefix.setTextColor(ColorTheme.primaryColor());
        this.price.setTextColor(ColorTheme.primaryColor());
        this.strongGuideView.setTextColor(ColorTheme.primaryColor());
        // ColorTheme.selectInt picks one of the two badge backgrounds, and which one depends on
        // ColorTheme, not on the item.
        this.strongGuideView.setBackgroundResource(ColorTheme.selectInt(R.drawable.bg_order_item_strong_guide, R.drawable.bg_order_item_strong_guide_dm));
    }

    public void renderData(OrderingPromotionModuleVO orderingPromotionModuleVO, int i, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // With surgeon support for "1", the call and all three arguments go to
            // surgeon$dispatch instead.
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingPromotionModuleVO, i, orderEvent});
        } else if (orderingPromotionModuleVO != null) {
            Integer num = orderingPromotionModuleVO.moduleStatus;
            // Either condition disables the row: moduleStatus 0 with any i, or i equal to 1 with
            // any status. For example, a null moduleStatus with i of 0 enables it.
            if ((num != null && num.intValue() == 0) || i == 1) {
                // A listener from an earlier render is not cleared here, so disabling the row is
                // what stops it from firing.
                this.itemView.setEnabled(false);
                this.arrowView.setVisibility(View.GONE);
            } else {
                this.itemView.setEnabled(true);
                this.arrowView.setVisibility(View.VISIBLE);
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        OrderEvent event = orderEvent;
                        if (event != null) {
                            event.onEvent(6, null);
                        }
                    }
                });
            }
            if (TextUtils.isEmpty(orderingPromotionModuleVO.moduleTitle)) {
                this.title.setVisibility(View.GONE);
            } else {
                this.title.setVisibility(View.VISIBLE);
                this.title.setText(orderingPromotionModuleVO.moduleTitle);
            }
            if (TextUtils.isEmpty(orderingPromotionModuleVO.moduleSubTitle)) {
                this.amountView.setVisibility(View.GONE);
            } else {
                this.amountView.setVisibility(View.VISIBLE);
                this.amountView.setText(orderingPromotionModuleVO.moduleSubTitle);
            }
            OrderingGuideVO orderingGuideVO = orderingPromotionModuleVO.strongGuide;
            // The badge shows only when strongGuide exists and carries non-empty guideText.
            if (orderingGuideVO == null || TextUtils.isEmpty(orderingGuideVO.guideText)) {
                this.strongGuideView.setVisibility(View.GONE);
            } else {
                this.strongGuideView.setVisibility(View.VISIBLE);
                this.strongGuideView.setText(orderingPromotionModuleVO.strongGuide.guideText);
            }
            if (orderingPromotionModuleVO.moduleDiscount != null) {
                this.llPrice.setVisibility(View.VISIBLE);
                // pricePrefix is set even when it is null, which leaves the prefix blank beside
                // the price.
                this.pricePrefix.setText(orderingPromotionModuleVO.pricePrefix);
                // The price text comes from OrderViewHelper.buildPriceText applied to
                // moduleDiscount.
                this.price.setText(OrderViewHelper.buildPriceText(orderingPromotionModuleVO.moduleDiscount));
                // Returning here skips the hide below, so the price row is visible only while
                // moduleDiscount is non-null.
                return;
            }
            this.llPrice.setVisibility(View.GONE);
        }
    }
}
