/*
 * A list row that draws an OrderingPromotionModuleVO through BankReduceHolder and passes the
 * holder's events on to the OrderEvent given at construction. The item hands itself to renderData
 * as the listener, so holder events come back through onEvent before they reach eventListener.
 * Each overridden method first checks $surgeonFlag with InstrumentAPI and, when its key is
 * supported, runs surgeon$dispatch in place of its own body.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.trade.R;

public class BankReduceItem extends RecyclerDataItem<BankReduceHolder, OrderingPromotionModuleVO> implements OrderEvent {


    private OrderEvent eventListener;

    public BankReduceItem(OrderingPromotionModuleVO data, OrderEvent event) {
        super(data);
        setNeedsRebind(true);
        eventListener = event;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_bank_reduce;
    }

    @Override
    public void onBindViewHolder(BankReduceHolder viewholder) {
        BankReduceHolder holder = (BankReduceHolder) viewholder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            // A claimed key replaces rendering entirely, and renderData is not called.
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((OrderingPromotionModuleVO) getData(), this);
        }
    }

    @Override
    public void onEvent(int type, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), obj});
        } else if (eventListener != null) {
            eventListener.onEvent(type, obj);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
