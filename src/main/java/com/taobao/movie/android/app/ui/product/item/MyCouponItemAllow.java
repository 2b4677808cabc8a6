/*
 * Binds one usable BizCouponsMo coupon into a recycled list row. The row shows a title, subtitle,
 * expiry and a two-size price, plus a lock icon for LOCKED and an optional red discount button.
 * The button appears only for NORMAL coupons whose target is 0 and whose url is non-empty. When it
 * shows, the price block moves to the top; otherwise the price block is centered. onClick tells a
 * button tap from a row tap by view id and reports a different event for each.
 */
package com.taobao.movie.android.app.ui.product.item;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DisplayUtil;

import java.util.Date;

public class MyCouponItemAllow extends RecyclerExtDataItem implements View.OnClickListener {

    public MyCouponItemAllow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        // Registers the row tap, and the discount button later shares this same listener.
        holder.itemView.setOnClickListener(this);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        TextView validDate = (TextView) holder.findViewById(R.id.valid_date);
        TextView costPrice = (TextView) holder.findViewById(R.id.cost_price);
        MIconfontTextView couponStatus = (MIconfontTextView) holder.findViewById(R.id.coupon_status);
        TextView discountButton = (TextView) holder.findViewById(R.id.discount_button);
        View priceContainer = holder.findViewById(R.id.price_container);

        // An empty title falls back to the generic coupon_item_title string.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
            title.setText(((BizCouponsMo) data).title);
        } else {
            title.setText(R.string.coupon_item_title);
        }

        if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
            subtitle.setText(((BizCouponsMo) data).subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // gmtExpire is treated as epoch milliseconds and shown through OrderUtil's validity
        // formatting.
        Date date = new Date(((BizCouponsMo) data).gmtExpire);
        OrderUtil.setValidityHtml(validDate,holder.itemView.getResources().getString(R.string.coupon_expire_date),date);

        // Large digits, smaller trailing unit character
        String priceStr = DataUtil.formatPrice(((BizCouponsMo) data).costPrice);
        SpannableString priceSpan = new SpannableString(priceStr);
        // All characters except the last are 30dp and the last is 12dp. For a four-character
        // string the split is indices 0 to 2 and index 3.
        priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 0, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        costPrice.setText(priceSpan);

        if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
            BizCouponsMo.DiscountStatus discountStatus;
            try {
                // An unknown status name makes valueOf throw IllegalArgumentException, and the
                // catch block takes over.
                discountStatus = BizCouponsMo.DiscountStatus.valueOf(((BizCouponsMo) data).status);
            } catch (IllegalArgumentException e) {
                couponStatus.setVisibility(View.GONE);
                discountButton.setVisibility(View.GONE);

                // An unparseable status gets the same layout as an absent one: no icon, no button
                // and a centered price block. The early return skips the button logic below.
                FrameLayout.LayoutParams priceContainerParams = (FrameLayout.LayoutParams) priceContainer.getLayoutParams();
                if (priceContainerParams != null) {
                    priceContainerParams.gravity = Gravity.CENTER;
                    priceContainerParams.topMargin = 0;
                    priceContainer.setLayoutParams(priceContainerParams);
                }
                return;
            }

            // The icon shows only for LOCKED, and NORMAL and all other constants hide it.
            switch (discountStatus) {
                case NORMAL:
                    couponStatus.setVisibility(View.GONE);
                    break;
                case LOCKED:
                    couponStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    couponStatus.setVisibility(View.GONE);
                    break;
            }

            // All three conditions must hold for the button. For example, NORMAL with target 1, or
            // NORMAL with an empty url, takes the else branch and hides the button.
            if (discountStatus == BizCouponsMo.DiscountStatus.NORMAL
                    && ((BizCouponsMo) data).target == 0 && !TextUtils.isEmpty(((BizCouponsMo) data).url)) {
                // The button's background and text color are set to common_red_color through
                // WidgetHelper on every bind.
                WidgetHelper.setTextViewBackgroundAndTextColor(discountButton,
                        ContextCompat.getColor(discountButton.getContext(), R.color.common_red_color));
                discountButton.setVisibility(View.VISIBLE);
                // The button shares this listener, and onClick separates it from the row by view
                // id.
                discountButton.setOnClickListener(this);

                // The price block moves to top-center with an 8dp top margin, which dip2px
                // converts to pixels. The cast requires price_container's parent to be a
                // FrameLayout, and null params skip the change.
                FrameLayout.LayoutParams priceContainerParams = (FrameLayout.LayoutParams) priceContainer.getLayoutParams();
                if (priceContainerParams != null) {
                    priceContainerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    priceContainerParams.topMargin = DisplayUtil.dip2px(8f);
                    priceContainer.setLayoutParams(priceContainerParams);
                }
            } else {
                discountButton.setVisibility(View.GONE);

                // Each branch writes gravity and margin back, so a recycled holder that last
                // showed the button does not keep the top-aligned price.
                FrameLayout.LayoutParams priceContainerParams = (FrameLayout.LayoutParams) priceContainer.getLayoutParams();
                if (priceContainerParams != null) {
                    priceContainerParams.gravity = Gravity.CENTER;
                    priceContainerParams.topMargin = 0;
                    priceContainer.setLayoutParams(priceContainerParams);
                }
            }
        } else {
            // With no status at all the row gets the same centered, button-free layout as the
            // unparseable case.
            couponStatus.setVisibility(View.GONE);
            discountButton.setVisibility(View.GONE);

            FrameLayout.LayoutParams priceContainerParams = (FrameLayout.LayoutParams) priceContainer.getLayoutParams();
            if (priceContainerParams != null) {
                priceContainerParams.gravity = Gravity.CENTER;
                priceContainerParams.topMargin = 0;
                priceContainer.setLayoutParams(priceContainerParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_coupon_item_allow;
    }

    @Override
    public void onClick(View v) {
        // A tap on the discount button reports 258, and any other view, which here means the row,
        // reports 257.
        if (v.getId() == R.id.discount_button) {
            onEvent(258);
        } else {
            onEvent(257);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }
}
