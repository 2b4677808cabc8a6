/*
 * Binds a coupon selection row. itemStatus decides whether the row is clickable and which of three
 * discount styles is applied. Status 9 gets a gold badge with a coin icon and an exposure event.
 * Status 8 gets a red badge. Everything else gets plain text, where a single <b>…</b> part is
 * recolored with spans. A click on an enabled row reports event 5 with the coupon to OrderEvent.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UtTracker;
import unnamed.ExposeTracker2;

public class OrderingCouponHolder extends CustomRecyclerViewHolder {
    public View arrow;
    public TextView name;
    public TextView discount;
    public View selectView;


    public OrderingCouponHolder(View itemView) {
        super(itemView);
        name= itemView.findViewById(R.id.block_coupon_select_name);
        discount= itemView.findViewById(R.id.block_coupon_select_amount);
        selectView=itemView.findViewById(R.id.block_coupon_select_area);
        arrow=itemView.findViewById(R.id.block_coupon_select_arrow);
    }

    /**
     * amount and showId are used only by the exposure call in the status 9 branch.
     */
    public void renderData(final CouponItemVO couponItemVO, final OrderEvent orderEvent, String amount, String showId){
        if(couponItemVO == null){
            return;
        }

        // itemStatus is an Integer, so it is null-checked before unboxing; a null status is
        // treated like any non-1 status and the row stays clickable.
        if(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 1){
            itemView.setOnClickListener(null);
            itemView.setEnabled(false);
            arrow.setVisibility(View.GONE);
        } else{
            arrow.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(orderEvent != null) {
                        orderEvent.onEvent(5, couponItemVO);
                    }
                }
            });
            itemView.setEnabled(true);
        }

        if(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 9){ // 幸运币显示样式
            discount.setBackgroundResource(R.drawable.order_coupon_desc_back_gold);
            discount.setTextColor(0xFF734C23);
            discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            discount.setPadding(DensityUtil4.dpToPx(3), DensityUtil4.dpToPx(3),
                    DensityUtil4.dpToPx(3), DensityUtil4.dpToPx(3));
            if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                discount.setText(couponItemVO.amountDescription);
                // setCompoundDrawables draws with the drawable's own bounds, so the coin icon is
                // given an explicit 11dp square first; without bounds it would not be sized.
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.happy_coin_icon);
                drawable.setBounds(0, 0, (int)DensityUtil4.dpToPxFloat(11),(int) DensityUtil4.dpToPxFloat(11));
                discount.setCompoundDrawables(drawable, null, null, null);
                discount.setCompoundDrawablePadding(DensityUtil4.dpToPx(3));
            } else{
                discount.setCompoundDrawables(null, null, null, null);
                discount.setText("");
            }
            // Posting queues the exposure on the view's message queue, so it is sent after this
            // bind returns rather than during it.
            itemView.post(() -> exposeExchangeEntrance(couponItemVO, showId, amount));
        } else if(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 8){
            // Each style branch resets drawables, background, text size and padding, because a
            // reused row may still carry the gold badge and coin icon from a status 9 bind.
            discount.setCompoundDrawables(null, null, null, null);
            discount.setBackgroundResource(R.drawable.order_coupon_desc_back);
            discount.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            discount.setPadding(DensityUtil4.dpToPx(3), DensityUtil4.dpToPx(3), 
            DensityUtil4.dpToPx(3), DensityUtil4.dpToPx(3));
            if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                discount.setText(couponItemVO.amountDescription);
            } else{
                discount.setText("");
            }
        } else{
            discount.setCompoundDrawables(null, null, null, null);
            discount.setBackground(null);
            discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            discount.setPadding(0, 0, 0, 0);
            if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                // Both indices refer to the raw text. Removing "<b>" (3 chars) shifts the closing
                // tag left by 3, so the highlight in the stripped text ends at end - 3. For
                // example, "<b>5</b> off" gives start 0 and end 4, and the stripped text "5 off"
                // is colored over 0..1.
                int start = couponItemVO.amountDescription.indexOf("<b>");
                int end = couponItemVO.amountDescription.indexOf("</b>");
                if(start != -1 && end != -1){
                    String matsWay = couponItemVO.amountDescription.replace("<b>", "");
                    matsWay = matsWay.replace("</b>", "");
                    SpannableString spannableString = new SpannableString(matsWay);
                    // If the highlight starts the text, only its color changes. Otherwise the
                    // prefix before it is also set to 13dp and grayed, with a lighter gray for
                    // status 1.
                    if(start == 0) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d64")),
                                start, end - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    else {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d64")),
                                start, end - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil4.dpToPx(13)), 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        if(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 1) {
                            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_4)),
                                    0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }else{
                            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_3)),
                                    0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // This base color covers the text outside the spans and uses the same status 1
                    // versus other gray split as the prefix.
                    discount.setTextColor(ResourceUtils.getColor(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 1
                            ? R.color.tpp_gray_4 : R.color.tpp_gray_3));
                    discount.setText(spannableString);
                } else{
                    discount.setText(couponItemVO.amountDescription);
                    // Without markers, the whole text is colored by status: 1 gets the lighter
                    // gray, 5, 6 and 7 get the primary red, and all others, including null, get
                    // the default gray.
                    if(couponItemVO.itemStatus != null && couponItemVO.itemStatus == 1){
                        discount.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4));
                    } else if(couponItemVO.itemStatus != null &&
                            (couponItemVO.itemStatus == 5 || couponItemVO.itemStatus == 6 || couponItemVO.itemStatus == 7)){
                        discount.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    } else {
                        discount.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
                    }

                }
            } else{
                discount.setText("");
            }
        }
    }

    /**
     * Builds the coupon-exchange exposure event for this row's view and sends it. The points value
     * is pfMemberScore, or "0" when it is null.
     */
    private void exposeExchangeEntrance(CouponItemVO coupon, String amount, String showId){
        ExposeTracker2.create(UtTracker.tracker, this.itemView, "CouponExchangeEntranceExpose", "CouponExchangeEntranceExpose.1")
                .params("points",coupon.pfMemberScore!=null?coupon.pfMemberScore+"":"0",
                        "vip_level",amount,
                        "city",showId)
                .send();
    }
}
