/*
 * Binds the presale-code promotion row of the order page from an OrderingPromotionModuleVO. The
 * constructor sets a medium font on the price, tints the prefix, price and strong-guide texts with
 * the theme's primary colour, and gives the guide label a themed background. renderData logs an
 * exposure event only when the caller says the row is not yet exposed, and decides whether the row
 * is tappable. It also shows or hides the title, subtitle, guide label and price block, each by
 * whether its field is present. A tap on an enabled row sends event 39 to the OrderEvent passed
 * in.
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
import unnamed.UtTracker;

public class OrderingSalePresaleHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView amountView;
    public View arrowView;
    public TextView price;
    public TextView pricePrefix;
    public LinearLayout rootView;
    public TextView strongGuideView;
    public TextView title;
    public LinearLayout llPrice;

    public OrderingSalePresaleHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.ordering_selector_block_presalecode_title);
        this.amountView = view.findViewById(R.id.block_presalecode_select_area_amount);
        this.strongGuideView = view.findViewById(R.id.tv_strong_guide);
        this.llPrice = view.findViewById(R.id.ll_price);
        this.pricePrefix = view.findViewById(R.id.tv_price_prefix);
        this.price = view.findViewById(R.id.block_presalecode_select_area_price);
        this.price.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        this.arrowView = view.findViewById(R.id.block_presalecode_select_area_arrow);
        this.rootView = view.findViewById(R.id.block_presalecode_select_area);
        this.pricePrefix.setTextColor(ColorTheme.primaryColor());
        this.price.setTextColor(ColorTheme.primaryColor());
        this.strongGuideView.setTextColor(ColorTheme.primaryColor());
        // ColorTheme.selectColor picks one of the two background drawables for the guide label.
        this.strongGuideView.setBackgroundResource(ColorTheme.selectColor(R.drawable.bg_order_item_strong_guide, R.drawable.bg_order_item_strong_guide_dm));
    }

    public void renderData(OrderingPromotionModuleVO orderingPromotionModuleVO, int mode, final OrderEvent orderEvent, boolean alreadyExposed, String showId) {
        ISurgeon surgeon = $surgeonFlag;
        // When a dispatcher is set in $surgeonFlag and supports key "1", the call and all five
        // arguments go to it, and nothing below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, orderingPromotionModuleVO, Integer.valueOf(mode), orderEvent, Boolean.valueOf(alreadyExposed), showId});
        } else if (orderingPromotionModuleVO == null) {
        } else {
            // Whether the exposure is logged again on a rebind rests on the caller passing
            // alreadyExposed; the show_id parameter ties the event to showId.
            if (!alreadyExposed) {
                UtTracker.Companion.from(this.itemView).eventName("GoodsExchangeExpose").controlName("saleReduceCoupon").param("show_id", showId).expose();
            }
            Integer moduleStatus = orderingPromotionModuleVO.moduleStatus;
            // The row is tappable unless moduleStatus is exactly 0 or mode is 1. For example,
            // moduleStatus null with mode 0 enables it, while moduleStatus 0, or mode 1, disables
            // it and hides the arrow.
            if ((moduleStatus == null || moduleStatus.intValue() != 0) && mode != 1) {
                this.arrowView.setVisibility(View.VISIBLE);
                this.itemView.setEnabled(true);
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
                        // orderEvent may be null, and then the tap does nothing.
                        if (event != null) {
                            event.onEvent(39, null);
                        }
                    }
                });
            } else {
                this.arrowView.setVisibility(View.GONE);
                // A disabled view does not run its click listener on touch, so a listener set by
                // an earlier bind stays inert.
                this.itemView.setEnabled(false);
            }
            // Title and subtitle are each hidden when empty, so the row keeps only the texts the
            // module provides.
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
            // The strong guide label needs both a strongGuide and a non-empty guideText.
            if (orderingGuideVO == null || TextUtils.isEmpty(orderingGuideVO.guideText)) {
                this.strongGuideView.setVisibility(View.GONE);
            } else {
                this.strongGuideView.setVisibility(View.VISIBLE);
                this.strongGuideView.setText(orderingPromotionModuleVO.strongGuide.guideText);
            }
            // The price block appears only when moduleDiscount is set. pricePrefix is written as
            // given, even when null, and the discount is formatted by
            // OrderViewHelper.buildPriceText.
            if (orderingPromotionModuleVO.moduleDiscount != null) {
                this.llPrice.setVisibility(View.VISIBLE);
                this.pricePrefix.setText(orderingPromotionModuleVO.pricePrefix);
                this.price.setText(OrderViewHelper.buildPriceText(orderingPromotionModuleVO.moduleDiscount));
                return;
            }
            this.llPrice.setVisibility(View.GONE);
        }
    }
}
