/*
 * Binds one BizCouponsMo coupon into a recycled list row, like the usable-card row but with a
 * different layout. The expiry date is formatted by DateUtil into the expire_date string. The
 * status icon is shown with a glyph for expired, invalid or used, and overdue is the fallback. A
 * row tap reports event 769 through onEvent.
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
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;

public class MCardCouponItemDisallow extends RecyclerExtDataItem implements View.OnClickListener {

    public MCardCouponItemDisallow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        // The row is the only click target, so taps anywhere on it go to onClick.
        holder.itemView.setOnClickListener(this);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        TextView validDate = (TextView) holder.findViewById(R.id.valid_date);
        TextView costPrice = (TextView) holder.findViewById(R.id.cost_price);
        MIconfontTextView couponStatus = (MIconfontTextView) holder.findViewById(R.id.coupon_status);

        // An empty or null title falls back to the card coupon resource string.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
            title.setText(((BizCouponsMo) data).title);
        } else {
            title.setText(R.string.mcard_coupon_item_title);
        }

        // Subtitle visibility is set on both paths so a recycled holder carries no stale state.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
            subtitle.setText(((BizCouponsMo) data).subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // gmtExpire passes through DateUtil.formatDate and is inserted as the format argument of
        // the expire_date string.
        validDate.setText(holder.itemView.getContext()
                .getString(R.string.expire_date, DateUtil.formatDate(((BizCouponsMo) data).gmtExpire)));

        // Large digits, smaller trailing unit character
        String priceStr = DataUtil.formatPrice(((BizCouponsMo) data).costPrice);
        SpannableString priceSpan = new SpannableString(priceStr);
        // For an n-character price string, characters 0 to n-2 get 30dp and the final character
        // gets 12dp, because dip=true means dp units.
        priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 0, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        costPrice.setText(priceSpan);

        if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
            BizCouponsMo.DiscountStatus discountStatus;
            try {
                // A status string that is not an exact enum constant name throws
                // IllegalArgumentException. The icon is then hidden and binding stops, which is
                // the only path that hides it.
                discountStatus = BizCouponsMo.DiscountStatus.valueOf(((BizCouponsMo) data).status);
            } catch (IllegalArgumentException e) {
                couponStatus.setVisibility(View.GONE);
                return;
            }

            // EXPIRE, INVALID and APPROVED each select their own glyph. Any other constant, NORMAL
            // included, shows the overdue glyph.
            switch (discountStatus) {
                case EXPIRE:
                    couponStatus.setText(R.string.iconf_overdue);
                    couponStatus.setVisibility(View.VISIBLE);
                    break;
                case INVALID:
                    couponStatus.setText(R.string.iconf_invalid);
                    couponStatus.setVisibility(View.VISIBLE);
                    break;
                case APPROVED:
                    couponStatus.setText(R.string.iconf_used);
                    couponStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    couponStatus.setText(R.string.iconf_overdue);
                    couponStatus.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // A missing status also gets the overdue glyph rather than hiding the icon.
            couponStatus.setText(R.string.iconf_overdue);
            couponStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_mcard_coupon_item_disallow;
    }

    @Override
    public void onClick(View v) {
        // The row sends the same event code as the usable-card row.
        onEvent(769);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }
}
