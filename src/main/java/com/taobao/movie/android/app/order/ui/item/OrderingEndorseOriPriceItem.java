/*
 * Recycler list item holding a single string, shown with the endorse original-price payment-tool
 * layout; on binding, it passes that string unchanged to OrderingEndorseOriPriceHolder.renderData.
 */
package com.taobao.movie.android.app.order.ui.item;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class OrderingEndorseOriPriceItem extends RecyclerDataItem<OrderingEndorseOriPriceHolder, String> {


    public OrderingEndorseOriPriceItem(String data) {
        super(data);
        setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ordering_frag_payment_tool_item_endorse_oriprice;
    }

    @Override
    public void onBindViewHolder(OrderingEndorseOriPriceHolder holder) {
        holder.renderData(getData());

    }
}
