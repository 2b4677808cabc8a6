/*
 * View holder for a bank promotion row. It looks up its views and applies theme colours once at
 * construction; renderData then fills the title, strong and weak guide labels and discount amount
 * from an OrderingPromotionModuleVO. renderData also decides whether the row is clickable. A click
 * forwards the module's first promotion item to the OrderEvent callback with event code 30.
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
import unnamed.DensityUtil;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils;

public class BankReduceHolder extends CustomRecyclerViewHolder {
    public TextView title;
    public TextView tvStrongGuide;
    public TextView tvWeakGuide;
    public LinearLayout llPrice;
    public TextView pricePrefix;
    public TextView discount;
    public View selectView;
    private IconFontTextView arrowIcon;


    public BankReduceHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.block_bank_select_name);
        tvStrongGuide = itemView.findViewById(R.id.tv_strong_guide);
        tvWeakGuide = itemView.findViewById(R.id.tv_weak_guide);
        llPrice = itemView.findViewById(R.id.ll_price);
        pricePrefix = itemView.findViewById(R.id.tv_price_prefix);
        discount = itemView.findViewById(R.id.block_bank_select_amount);
        // The amount uses the bundled medium font, and the prefix, amount and strong guide all
        // take the theme's primary colour.
        discount.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rubik_medium));
        selectView = itemView.findViewById(R.id.block_bank_select_area);
        arrowIcon = itemView.findViewById(R.id.block_bank_select_arrow);
        pricePrefix.setTextColor(ColorTheme.primaryColor());
        discount.setTextColor(ColorTheme.primaryColor());
        tvStrongGuide.setTextColor(ColorTheme.primaryColor());
        tvStrongGuide.setBackgroundResource(ColorTheme.selectInt(R.drawable.bg_order_item_strong_guide, R.drawable.bg_order_item_strong_guide_dm));

    }

    /**
     * Channel types 1 and 2 get the main title colour. Any other value gets the invalid colour and
     * a 3dp end margin, which is written into the existing params and assumes the amount sits in a
     * LinearLayout.
     */
    private void setDiscountStyle(int channelType) {
        if (channelType == 1 || channelType == 2) {
            discount.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_main_title));
        } else {
            discount.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_invalid));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) discount.getLayoutParams();
            layoutParams.setMarginEnd(DensityUtil.dp2px(3f));
        }

    }

    /**
     * A null module leaves the views exactly as the previous bind left them.
     */
    public void renderData(OrderingPromotionModuleVO module, final OrderEvent event) {
        if (null == module) {
            return;
        }

        // An empty title is written out as an empty string so a recycled holder does not keep old
        // text.
        if (TextUtils.isEmpty(module.moduleTitle)) {
            title.setText("");
        } else {
            title.setText(module.moduleTitle);
        }
        // Each guide label is shown only when its guide object exists and has non-empty text.
        // Otherwise it is set to GONE and takes no space.
        if (module.strongGuide != null && !TextUtils.isEmpty(module.strongGuide.guideText)) {
            tvStrongGuide.setVisibility(View.VISIBLE);
            tvStrongGuide.setText(module.strongGuide.guideText);
        } else {
            tvStrongGuide.setVisibility(View.GONE);
        }
        if (module.weakGuide != null && !TextUtils.isEmpty(module.weakGuide.guideText)) {
            tvWeakGuide.setVisibility(View.VISIBLE);
            tvWeakGuide.setText(module.weakGuide.guideText);
        } else {
            tvWeakGuide.setVisibility(View.GONE);
        }
        // The price block depends only on moduleDiscount being non-null. The prefix is set as it
        // is, even when null.
        if (module.moduleDiscount != null) {
            llPrice.setVisibility(View.VISIBLE);
            pricePrefix.setText(module.pricePrefix);
            discount.setText(OrderViewHelper.buildPriceText(module.moduleDiscount));
        } else {
            llPrice.setVisibility(View.GONE);
        }
        // Status 0 disables the row by clearing the listener and hiding the arrow. A null status
        // behaves like any non-zero one and leaves the row clickable.
        if (module.moduleStatus != null && module.moduleStatus == 0) {
            itemView.setOnClickListener(null);
            arrowIcon.setVisibility(View.GONE);
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (event != null) {
                        // Nothing is sent when the callback is null or promotionItems is empty.
                        // Otherwise only the first item is passed, read from the module captured
                        // at bind time.
                        if (!CollectionUtils.isEmpty(module.promotionItems)) {
                            event.onEvent(30, module.promotionItems.get(0));
                        }
                    }
                }
            });
            arrowIcon.setVisibility(View.VISIBLE);
        }
    }

}
