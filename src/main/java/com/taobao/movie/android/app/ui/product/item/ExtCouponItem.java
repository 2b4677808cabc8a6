/*
 * List item that turns a BizCouponsMo into a CouponVO and hands it to the CouponView held by its
 * ViewHolder. The availability flag fixed at construction decides whether the bound view is
 * enabled. Each bind builds a fresh CouponVO, using a default icon and title string when the logo
 * or title is empty. Taps on the item view are debounced to one per 500 ms and passed on as event
 * 1025 through onEvent.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.app.ui.coupon.CouponView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.Date;

import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.StringConcatUtils;

public class ExtCouponItem extends RecyclerExtDataItem implements View.OnClickListener {

    /**
     * Time of the last click that was passed on; it starts at 0, so the first click always gets
     * through.
     */
    private long lastClickTime;
    private final boolean mAvailable;

    public ExtCouponItem(BizCouponsMo data, boolean available, OnItemEventListener listener) {
        super(data, listener);
        this.mAvailable = available;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (holder == null || data == null) {
            return;
        }
        // This local shadows the field, so the rest of the method works on the cast model.
        BizCouponsMo data = (BizCouponsMo) this.data;
        CouponVO couponVO = new CouponVO();
        // The listener is set again on every bind, so a recycled view sends clicks to whichever
        // item is bound to it now.
        holder.itemView.setOnClickListener(this);
        if (!TextUtils.isEmpty(data.logoUrl)) {
            couponVO.sourceLabel = data.logoUrl;
        } else {
            couponVO.iconResId = R.drawable.icon_ext_coupon_default;
        }
        if (!TextUtils.isEmpty(data.title)) {
            couponVO.hint = data.title;
        } else {
            couponVO.hint = ResourceUtils.getString4(R.string.coupon_item_title);
        }
        if (!TextUtils.isEmpty(data.subTitle)) {
            couponVO.originalPriceText = data.subTitle;
        }
        // gmtExpire is used as epoch milliseconds; zero or negative leaves the expiry date unset.
        if (data.gmtExpire > 0) {
            couponVO.expireDate = new Date(data.gmtExpire);
        }
        if (!TextUtils.isEmpty(data.status)) {
            // valueOf throws IllegalArgumentException for a name outside the enum, and the catch
            // below then leaves couponStatus at its default; enum values not listed in the switch
            // do the same.
            try {
                BizCouponsMo.DiscountStatus status = BizCouponsMo.DiscountStatus.valueOf(data.status);
                switch (status) {
                    case EXPIRE:
                        couponVO.couponStatus = CouponVO.CouponStatus.EXPIRED;
                        break;
                    case APPROVED:
                        couponVO.couponStatus = CouponVO.CouponStatus.USED;
                        break;
                    case INVALID:
                        couponVO.couponStatus = CouponVO.CouponStatus.INVALID;
                        break;
                    default:
                        break;
                }
            } catch (IllegalArgumentException e) {

            }
        }
        // 剩余金额
        if (data.costPrice > 0) {
            // The balance line is shown only when the usage is non-null and positive and leaves
            // something over: a costPrice of 5000 with usage 2000 formats 3000.
            if (data.fCodeCostPriceUsage != null && data.fCodeCostPriceUsage > 0 && data.costPrice - data.fCodeCostPriceUsage > 0) {
                String safePrice = CollectionUtils6.formatPrice((long) data.costPrice - data.fCodeCostPriceUsage);
                SpannableStringBuilder builder = new SpannableStringBuilder(StringConcatUtils.concat("余额 ¥", safePrice));
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_primary_red)), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponVO.priceText = builder;
            }
            // The rule always shows the full costPrice, not the remaining balance.
            couponVO.rule = CollectionUtils6.formatPrice(data.costPrice);
            if (!TextUtils.isEmpty(data.benefitUnit)) {
                // A unit of "元" becomes the currency sign in validPeriod, and any other unit goes
                // to useLimit as it is.
                if (TextUtils.equals("元", data.benefitUnit)) {
                    couponVO.validPeriod = "¥";
                } else {
                    couponVO.useLimit = data.benefitUnit;
                }
            }
        }
        couponVO.enabled = mAvailable;
        holder.couponView.bindData(couponVO);
    }

    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < 500) { // 防止误触，两次点击间隔小于0.5秒，不触发点击事件
            return;
        }
        lastClickTime = nowTime;
        // 1025 goes to the OnItemEventListener given at construction.
        onEvent(1025);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CouponView couponView;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            // couponView is looked up once when the holder is created and reused on every bind.
            couponView = itemView.findViewById(R.id.coupon_view);
        }
    }
}
