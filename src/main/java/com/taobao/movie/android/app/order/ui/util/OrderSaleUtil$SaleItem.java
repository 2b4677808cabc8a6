/*
 * View holder for a sale row that adds a gift line, a tag and a corner label to the base row. The
 * superclass constructor binds the shared price, image and selector views first.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.CornerTagTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.home.R;

public class OrderSaleUtil$SaleItem extends OrderSaleUtil$SaleBaseItem {
    /**
     * 选座赠品高度和背景
     */
    public View mGiftContainer;
    /**
     * 赠品
     */
    public TextView mGift;
    /**
     * 新人价 tag
     */
    public RoundedTextView mGiftTagView;

    public CornerTagTextView cornerTagTextView;

    /**
     * These lookups use the same row view, so that layout must also hold the gift container, gift
     * value, activity tag and corner label ids.
     */
    public OrderSaleUtil$SaleItem(View itemView) {
        super(itemView);
        mGiftContainer = itemView.findViewById(R.id.order_sale_item_gift_container);
        mGift = itemView.findViewById(R.id.order_sale_item_gift_value);
        mGiftTagView = itemView.findViewById(R.id.activity_tag);
        cornerTagTextView = itemView.findViewById(R.id.sales_corner_tag_lab);
    }
}
