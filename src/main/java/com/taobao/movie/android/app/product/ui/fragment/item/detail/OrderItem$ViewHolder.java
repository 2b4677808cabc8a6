/*
 * Caches the views of an order-detail list row so that binding code can fill them without
 * searching the layout again; every reference is looked up once, in the constructor, from the
 * row's root view.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;

public class OrderItem$ViewHolder extends CustomRecyclerViewHolder {
    private TextView amount;
    private TextView count;
    private TextView orderId;
    private TextView orderTime;
    private TextView provider;
    /**
     * Icon and text views come in two pairs: the any-time pair uses the layout's down_1 ids and
     * the overdue pair uses the down_2 ids.
     */
    private MIconfontTextView iconfAnyTime;
    private MIconfontTextView iconfOverdue;
    private TextView refundAnyTime;
    private TextView refundOverdue;

    /**
     * Any id missing from the inflated layout leaves its field null.
     */
    public OrderItem$ViewHolder(View itemView) {
        super(itemView);
        amount = (TextView) itemView.findViewById(R.id.ticket_amount);
        count = (TextView) itemView.findViewById(R.id.ticket_count);
        orderId = (TextView) itemView.findViewById(R.id.order_id);
        orderTime = (TextView) itemView.findViewById(R.id.order_time);
        iconfAnyTime = itemView.findViewById(R.id.order_detail_down_1_iconf);
        iconfOverdue = itemView.findViewById(R.id.order_detail_down_2_iconf);
        refundAnyTime = itemView.findViewById(R.id.order_detail_down_1_text);
        refundOverdue = itemView.findViewById(R.id.order_detail_down_2_text);
        provider = itemView.findViewById(R.id.provider);
    }
}
