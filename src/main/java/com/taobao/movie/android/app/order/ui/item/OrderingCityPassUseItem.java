/*
 * A list row that shows a CityPassItemVO through OrderingCityPassUseHolder. Unlike the rows that
 * implement OrderEvent themselves, it gives the holder the stored eventListener directly, so
 * holder events skip this item. Both overrides first test $surgeonFlag with InstrumentAPI and call
 * surgeon$dispatch when their key is supported.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CityPassItemVO;
import com.taobao.movie.android.trade.R;

public class OrderingCityPassUseItem extends RecyclerDataItem<OrderingCityPassUseHolder, CityPassItemVO> {
    private OrderEvent eventListener;

    public OrderingCityPassUseItem(CityPassItemVO data, OrderEvent event) {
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
        return R.layout.order_ordering_frag_payment_tool_item_citypass_use_layout;
    }

    @Override
    public void onBindViewHolder(OrderingCityPassUseHolder viewholder) {
        OrderingCityPassUseHolder holder = (OrderingCityPassUseHolder) viewholder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            // eventListener is passed as stored, including null when none was given; if the hook
            // claims key "1", renderData is not called at all.
            holder.renderData((CityPassItemVO) getData(), this.eventListener);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
