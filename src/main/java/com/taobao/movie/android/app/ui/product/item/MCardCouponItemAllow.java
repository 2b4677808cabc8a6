/*
 * Binds one BizCouponsMo coupon into a recycled list row. The row shows a title with a fallback
 * string, an optional subtitle, an expiry line and a price set in two text sizes. A status icon
 * appears only when the coupon is LOCKED. onBindViewHolder delegates to bindView, and a tap
 * anywhere on the row reports event 769 through onEvent.
 */
package com.taobao.movie.android.app.ui.product.item;

import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.appinfo.util.DataUtil;

import java.util.Date;

public class MCardCouponItemAllow extends RecyclerExtDataItem implements View.OnClickListener {

    public MCardCouponItemAllow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        // The whole row is the click target, and no child view gets its own listener.
        holder.itemView.setOnClickListener(this);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        TextView validDate = (TextView) holder.findViewById(R.id.valid_date);
        TextView costPrice = (TextView) holder.findViewById(R.id.cost_price);
        MIconfontTextView couponStatus = (MIconfontTextView) holder.findViewById(R.id.coupon_status);

        // Both branches set the title, so a recycled holder never keeps the previous item's title.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
            title.setText(((BizCouponsMo) data).title);
        } else {
            title.setText(R.string.mcard_coupon_item_title);
        }

        // Visibility is written in both branches because the holder may come back from recycling
        // with the previous item's subtitle state.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
            subtitle.setText(((BizCouponsMo) data).subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // Date(long) reads gmtExpire as epoch milliseconds, and OrderUtil formats the result into
        // the validity label.
        Date date = new Date(((BizCouponsMo) data).gmtExpire);
        OrderUtil.setValidityHtml(validDate, holder.itemView.getResources().getString(R.string.coupon_expire_date), date);

        // Large digits, smaller trailing unit character
        String priceStr = DataUtil.formatPrice(((BizCouponsMo) data).costPrice);
        SpannableString priceSpan = new SpannableString(priceStr);
        // AbsoluteSizeSpan with dip=true sizes in dp. For a five-character price string, indices 0
        // to 3 are drawn at 30dp and index 4 at 12dp.
        priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 0, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        costPrice.setText(priceSpan);

        if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
            BizCouponsMo.DiscountStatus discountStatus;
            try {
                // valueOf accepts only an exact constant name. Any other string throws
                // IllegalArgumentException, which hides the icon and ends binding.
                discountStatus = BizCouponsMo.DiscountStatus.valueOf(((BizCouponsMo) data).status);
            } catch (IllegalArgumentException e) {
                couponStatus.setVisibility(View.GONE);
                return;
            }

            // Only LOCKED makes the icon visible. NORMAL and every other constant hide it, so a
            // recycled row never shows a stale lock.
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
        } else {
            couponStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_mcard_coupon_item_allow;
    }

    @Override
    public void onClick(View v) {
        onEvent(769);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }
}
