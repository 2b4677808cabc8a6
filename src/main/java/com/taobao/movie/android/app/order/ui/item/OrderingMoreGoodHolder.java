/*
 * Shows a tappable "more goods" tip whose text comes from a MoreSaleItemVO title and whose tap is
 * forwarded to an OrderEvent callback.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.MoreSaleItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingMoreGoodHolder extends CustomRecyclerViewHolder {
    private TextView moreGoodTip;
    public OrderingMoreGoodHolder(View itemView) {
        super(itemView);
        moreGoodTip = itemView.findViewById(R.id.ordering_more_good_tip);
    }

    public void renderData(MoreSaleItemVO moreSalVO, final OrderEvent orderEvent) {
        // The listener is attached even when moreSalVO is null, and a tap always sends code 0 with
        // a null payload.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderEvent != null) {
                    orderEvent.onEvent(0,null);
                }
            }
        });
        // A null VO leaves the tip text unchanged.
        if (moreSalVO != null) {
            moreGoodTip.setText(moreSalVO.title);
        }
    }
}
