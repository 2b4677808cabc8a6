/*
 * A click listener that opens the card order link stored in the outer item's ordering result
 * through the router, using the holder's number text view for its context, and then records a
 * click event; any exception on this path is logged rather than thrown.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.core.v2.LogUtil;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class OrderResultStatusItem$1 implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

     OrderResultStatusItem$1(OrderResultStatusItem outerItem,  OrderResultStatusItem.ViewHolder holder) {
        this.outerItem = outerItem;
        this.holder = holder;
    }
    
    final OrderResultStatusItem outerItem;
    
    final OrderResultStatusItem.ViewHolder holder;
    
    @Override
    public void onClick(View v){
        ISurgeon surgeon = $surgeonFlag;
        // When the instrumentation flag supports key "1", the click goes to it with this listener
        // and the view, and the normal routing is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[] {
                    this, v
                });
            return;
        }
        try {
            // Null data or a null card order item throws here and lands in the catch, so neither
            // the route nor the event is sent.
            Cornerstone.router().handleUrl(holder.numberTextView.getContext(), ((OrderingResultMo)outerItem.getData()).ticketDetailMCardOrderItem.url);
            UTFacade.sendEvent("Page_MVOrderResult", "UnionCardBarClick");
        }catch(Exception e){
            LogUtil.e("OrderResultStatusItem", e);
        }
    }
}
