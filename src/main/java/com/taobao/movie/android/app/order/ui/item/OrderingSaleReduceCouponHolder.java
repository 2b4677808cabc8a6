/*
 * Binds one promotion module, a reduce or sale-reduce coupon row, into a recycled list row. The
 * constructor looks up the views once and applies the theme colour, price font and guide
 * background. renderData then fills the title, guide label, subtitle and discount price from the
 * module each time the row is bound. When the module is selectable and has promotion items, a row
 * tap sends event 41 to the caller's OrderEvent with a coupon item from the first promotion entry,
 * and the isReduceCoupon flag given at bind time chooses which field of that entry is sent.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.CollectionUtils6;
import unnamed.OptionalWrapper;
import unnamed.OrderViewHelper;

public class OrderingSaleReduceCouponHolder extends CustomRecyclerViewHolder {
    public View rootView;

    public TextView tvTitle;

    public TextView tvSubTitle;

    public LinearLayout llPrice;

    public TextView pricePrefix;

    public TextView price;

    public View arrow;

    public TextView strongGuideView;

    public OrderingSaleReduceCouponHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.coupon_reduce_select_area);
        tvTitle = itemView.findViewById(R.id.tv_coupon_reduce_name);
        strongGuideView = itemView.findViewById(R.id.tv_strong_guide);
        tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        llPrice = itemView.findViewById(R.id.ll_price);
        pricePrefix = itemView.findViewById(R.id.tv_price_prefix);
        price = itemView.findViewById(R.id.tv_price);
        price.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        arrow = itemView.findViewById(R.id.coupon_reduce_select_arrow);
        pricePrefix.setTextColor(ColorTheme.primaryColor());
        price.setTextColor(ColorTheme.primaryColor());

        strongGuideView.setTextColor(ColorTheme.primaryColor());
        // The guide badge background is picked once here, between a light and a dark-mode
        // drawable, so a holder created in one theme keeps that background.
        strongGuideView.setBackgroundResource(ColorTheme.selectInt(R.drawable.bg_order_item_strong_guide,
            R.drawable.bg_order_item_strong_guide_dm));

    }

    /**
     * On the empty side of each check a view is cleared or hidden, because the recycled holder
     * would otherwise show the previous module's values.
     */
    public void renderData(OrderingPromotionModuleVO module, OrderEvent event, boolean isReduceCoupon) {
        if (OptionalWrapper.wrap(module).isEmpty()) {
            return;
        }

        if (!TextUtils.isEmpty(module.moduleTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(module.moduleTitle);
        } else {
            tvTitle.setText("");
        }
        if (module.strongGuide != null && !TextUtils.isEmpty(module.strongGuide.guideText)) {
            strongGuideView.setVisibility(View.VISIBLE);
            strongGuideView.setText(module.strongGuide.guideText);
        } else {
            strongGuideView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(module.moduleSubTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(module.moduleSubTitle);
        } else {
            tvSubTitle.setText("");
            tvSubTitle.setVisibility(View.GONE);
        }

        if (module.moduleDiscount != null) {
            llPrice.setVisibility(View.VISIBLE);
            // The prefix is shown exactly as the module gives it whenever a discount exists, and
            // the amount goes through the shared price formatter.
            pricePrefix.setText(module.pricePrefix);
            price.setText(OrderViewHelper.buildPriceText(module.moduleDiscount));
        } else {
            llPrice.setVisibility(View.GONE);
        }

        // moduleStatus is boxed, so the null check runs first to avoid unboxing null; status 0
        // makes the row unselectable, with no arrow and no click handler.
        if (module.moduleStatus != null && module.moduleStatus == 0) {
            arrow.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        } else {
            arrow.setVisibility(View.VISIBLE);
            // The old listener is cleared before a new one may be attached, so a module with no
            // items, or a bind with no event sink, is not left clickable with a handler from an
            // earlier bind.
            itemView.setOnClickListener(null);

            if (event != null && !CollectionUtils6.isEmpty(module.promotionItems)) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is checked again here because the handler reads
                        // module.promotionItems when tapped, not when bound; an empty list or a
                        // null first entry makes the tap do nothing.
                        if (!CollectionUtils6.isEmpty(module.promotionItems) && module.promotionItems.get(0) != null) {
                            ReduceCouponItemVO selectedItem;
                            // With isReduceCoupon true the first entry's reduceCouponItem is sent,
                            // otherwise its saleReduceCouponItem; the chosen field is passed to
                            // event 41 as it is, null included.
                            if(isReduceCoupon){
                                selectedItem = module.promotionItems.get(0).reduceCouponItem;
                            }else{
                                selectedItem = module.promotionItems.get(0).saleReduceCouponItem;
                            }
                            event.onEvent(41, selectedItem);
                        }

                    }
                });
            }
        }
    }

}
