/*
 * Renders a snack-coupon row in the ordering flow, reusing the name, arrow and discount views of
 * OrderingCouponHolder. renderData sets clickability from itemStatus, then styles the discount
 * text. Status 8 gets a themed boxed label. Other statuses get plain text colored by status or,
 * when the description holds a <b>…</b> pair, a SpannableString with that part highlighted.
 * Because holders are recycled, each branch resets the listener, enabled state, background, color,
 * size and padding that an earlier bind may have changed. A click on an enabled row calls
 * orderEvent.onEvent with 28.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class SaleCouponHolder extends OrderingCouponHolder {
    /**
     * Checked at the top of renderData; when InstrumentAPI.support accepts key 1, the call goes to
     * surgeon$dispatch and the local rendering is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public SaleCouponHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void renderData(CouponItemVO couponItem, final OrderEvent orderEvent, String soldTitle, String desc) {
        ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon, "1")) {
            $surgeon.surgeon$dispatch("1", new Object[]{this, couponItem, orderEvent, soldTitle, desc});
        }
        else {
            if (couponItem == null) {
                return;
            }
            name.setText("小食优惠券");

            // Status 1 makes the row inert: the listener is removed, the view is disabled and the
            // arrow is hidden. Every other status, including null, restores the listener, the
            // arrow and the enabled state.
            if (couponItem.itemStatus != null && couponItem.itemStatus == 1) {
                itemView.setOnClickListener(null);
                itemView.setEnabled(false);
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);
                // The listener captures orderEvent from this bind and checks it for null at click
                // time, so a null orderEvent leaves the row clickable but without effect.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderEvent != null) {
                            orderEvent.onEvent(28, null);
                        }
                    }
                });
                itemView.setEnabled(true);
            }

            if (couponItem.itemStatus != null && couponItem.itemStatus == 8) {
                // ColorTheme.selectInt picks between the two drawables, and the text takes the
                // theme primary color at 11dp with 3dp padding on every side.
                discount.setBackgroundResource(ColorTheme.selectInt(R.drawable.order_coupon_desc_back, R.drawable.order_coupon_desc_back_dm));
                discount.setTextColor(ColorTheme.primaryColor());
                discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                int padding = DensityUtil4.dp2px(3);
                discount.setPadding(padding, padding, padding, padding);
                if (!TextUtils.isEmpty(couponItem.amountDescription)) {
                    discount.setText(couponItem.amountDescription);
                } else {
                    discount.setText("");
                }

            } else {

                // Undo the status-8 background, color, size and padding, since a recycled holder may
                // still carry them.
                discount.setBackground(null);
                discount.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                discount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                discount.setPadding(0, 0, 0, 0);

                if (!TextUtils.isEmpty(couponItem.amountDescription)) {
                    boolean simple = true;
                    // Highlighting is used only when both tags appear; a string with just one of
                    // them is shown as plain text, tag included.
                    if (couponItem.amountDescription.indexOf("<b>") != -1
                            && couponItem.amountDescription.indexOf("</b>") != -1) {
                        simple = false;
                    }

                    if (simple) {
                        discount.setText(couponItem.amountDescription);
                        if (couponItem.itemStatus != null && couponItem.itemStatus == 1) {
                            discount.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_invalid));
                        } else {
                            // Statuses 5, 6 and 7 share the red color; null and any other value
                            // get the assist color again.
                            if (couponItem.itemStatus != null
                                    && (couponItem.itemStatus == 5 || couponItem.itemStatus == 6 || couponItem.itemStatus == 7)) {//折扣金额为红色
                                discount.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                            } else {
                                discount.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                            }
                        }
                    } else {
                        // Tag positions are taken from the raw string. After both tags are
                        // removed, the highlighted range runs from beginIndex to endIndex minus
                        // the three characters of <b>. For ab<b>12</b>c, beginIndex is 2 and
                        // endIndex is 7, the text becomes ab12c, and span 2 to 4 covers 12. This
                        // requires a single <b> that comes before </b>.
                        int beginIndex = couponItem.amountDescription.indexOf("<b>");
                        int endIndex = couponItem.amountDescription.indexOf("</b>");
                        String str = couponItem.amountDescription.replace("<b>", "").replace("</b>", "");
                        SpannableString spanString = new SpannableString(str);
                        //对部分字体着色
                        if (beginIndex == 0) {
                            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d64")), beginIndex, endIndex - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        } else {
                            // When text precedes the tag, that prefix (0 to beginIndex) is also
                            // set to 13dp and colored tpp_gray_4 for status 1 or tpp_gray_3
                            // otherwise. A leading tag skips this step because the prefix is
                            // empty.
                            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d64")), beginIndex, endIndex - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            // 对部分字体设置字号
                            spanString.setSpan(new AbsoluteSizeSpan(DensityUtil4.dp2px(13.0f)), 0, beginIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (couponItem.itemStatus != null && couponItem.itemStatus == 1) {
                                spanString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_4)), 0, beginIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                spanString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_3)), 0, beginIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        discount.setText(spanString);
                    }
                } else {
                    discount.setText("");
                }
            }
        }
    }
}
