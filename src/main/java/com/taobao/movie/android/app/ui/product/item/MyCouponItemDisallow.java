/*
 * Binds one unusable BizCouponsMo coupon into a recycled list row. It uses the generic coupon
 * title fallback and the unusable coupon layout. The expiry date is formatted through DateUtil and
 * the price is drawn in two text sizes. The status icon shows an expired, invalid or used glyph,
 * with overdue as the fallback. A row tap reports event 257, the same code the usable row sends
 * for a row tap.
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

public class MyCouponItemDisallow extends RecyclerExtDataItem implements View.OnClickListener {

    public MyCouponItemDisallow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    public void bindView(CustomRecyclerViewHolder holder) {
        // Only the row is clickable, so onClick needs no view-id check.
        holder.itemView.setOnClickListener(this);

        TextView title = (TextView) holder.findViewById(R.id.title);
        TextView subtitle = (TextView) holder.findViewById(R.id.subtitle);
        TextView validDate = (TextView) holder.findViewById(R.id.valid_date);
        TextView costPrice = (TextView) holder.findViewById(R.id.cost_price);
        MIconfontTextView couponStatus = (MIconfontTextView) holder.findViewById(R.id.coupon_status);

        // An empty or null title is replaced by the generic coupon_item_title resource.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).title)) {
            title.setText(((BizCouponsMo) data).title);
        } else {
            title.setText(R.string.coupon_item_title);
        }

        // Both branches set subtitle visibility, which keeps recycled holders from showing an old
        // subtitle.
        if (!TextUtils.isEmpty(((BizCouponsMo) data).subTitle)) {
            subtitle.setText(((BizCouponsMo) data).subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // DateUtil.formatDate converts gmtExpire to text, which fills the placeholder in the
        // expire_date string.
        validDate.setText(holder.itemView.getContext().getString(R.string.expire_date, DateUtil.formatDate(((BizCouponsMo) data).gmtExpire)));

        // Large digits, smaller trailing unit character
        String priceStr = DataUtil.formatPrice(((BizCouponsMo) data).costPrice);
        SpannableString priceSpan = new SpannableString(priceStr);
        // The 30dp span covers indices 0 to length-2 and the 12dp span covers only the final
        // index. Both use dp because dip is true.
        priceSpan.setSpan(new AbsoluteSizeSpan(30, true), 0, priceStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceStr.length() - 1, priceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        costPrice.setText(priceSpan);

        if (!TextUtils.isEmpty(((BizCouponsMo) data).status)) {
            BizCouponsMo.DiscountStatus discountStatus;
            try {
                // valueOf needs an exact constant name. Otherwise the catch block hides the icon
                // and returns, which is the only case in which the icon is hidden.
                discountStatus = BizCouponsMo.DiscountStatus.valueOf(((BizCouponsMo) data).status);
            } catch (IllegalArgumentException e) {
                couponStatus.setVisibility(View.GONE);
                return;
            }

            // Each of EXPIRE, INVALID and APPROVED maps to its own glyph. Every other constant
            // falls to the overdue glyph.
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
            // An empty status still shows the icon, using the overdue glyph.
            couponStatus.setText(R.string.iconf_overdue);
            couponStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_coupon_item_disallow;
    }

    @Override
    public void onClick(View v) {
        // The code matches the usable row's row-tap event.
        onEvent(257);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((CustomRecyclerViewHolder) holder);
    }
}
