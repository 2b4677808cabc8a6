/*
 * Binds one free-sale activity row from a Sale69Mo. The constructor looks up the image, price,
 * tag, gift value and detail views, and renderDate fills each one from the model. It writes a
 * fallback value whenever a field is empty, so a recycled row does not keep the previous item's
 * content. A null model, or a dispatcher in $surgeonFlag that takes key "1", leaves the views
 * untouched.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.TextSpanUtils;

public class OrderingSaleActivityHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private RoundedTextView mActivityTag;
    private SimpleDraweeView mImage;
    private TextView mPrice;
    private TextView mGiftValue;
    private TextView mDetail;

    public OrderingSaleActivityHolder(View view) {
        super(view);
        this.mImage = view.findViewById(R.id.order_sale_item_image);
        this.mPrice = view.findViewById(R.id.order_sale_price);
        this.mActivityTag = view.findViewById(R.id.activity_tag);
        this.mGiftValue = view.findViewById(R.id.order_sale_item_gift_value);
        this.mDetail = view.findViewById(R.id.order_sale_item_detail);
    }

    void renderDate(Sale69Mo sale69Mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, sale69Mo});
        } else if (sale69Mo == null) {
        } else {
            if (!TextUtils.isEmpty(sale69Mo.image)) {
                this.mImage.setUrl(sale69Mo.image);
            } else {
                this.mImage.setUrl("");
            }
            // The price is built from fixed arguments only, so every row shows the same price text
            // whatever sale69Mo holds.
            this.mPrice.setText(TextSpanUtils.createSizedSpannable("11,16", "¥", "0"));
            if (!TextUtils.isEmpty(sale69Mo.freeSaleActivityTag)) {
                this.mActivityTag.setText(sale69Mo.freeSaleActivityTag);
                this.mActivityTag.setVisibility(View.VISIBLE);
            } else {
                this.mActivityTag.setVisibility(View.GONE);
            }
            // A null count is shown as "0"; otherwise the Integer is printed as is, so 3 becomes
            // "3".
            Integer count = sale69Mo.count;
            if (count != null) {
                this.mGiftValue.setText(String.valueOf(count));
            } else {
                this.mGiftValue.setText("0");
            }
            // The description is trimmed of leading and trailing whitespace before display, and an
            // empty or null one clears the text.
            if (!TextUtils.isEmpty(sale69Mo.description)) {
                this.mDetail.setText(sale69Mo.description.trim());
            } else {
                this.mDetail.setText("");
            }
        }
    }
}
