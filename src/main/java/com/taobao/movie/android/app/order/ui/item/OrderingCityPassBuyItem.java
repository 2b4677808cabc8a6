/*
 * A list row that shows a CityPassOrderingBannerVO through OrderingCityPassBuyHolder and relays
 * the holder's events to the OrderEvent passed to the constructor; this item sits between the two
 * as the holder's listener. Every override checks $surgeonFlag via InstrumentAPI first and uses
 * surgeon$dispatch when that key is supported.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CityPassOrderingBannerVO;
import com.taobao.movie.android.trade.R;

public class OrderingCityPassBuyItem extends RecyclerDataItem<OrderingCityPassBuyHolder, CityPassOrderingBannerVO> implements OrderEvent {


    private OrderEvent eventListener;

    public OrderingCityPassBuyItem(CityPassOrderingBannerVO data, OrderEvent event) {
        super(data);
        setNeedsRebind(true);
        eventListener = event;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        // The keys here differ from the sibling rows: getLayoutId uses "3" and onEvent uses "2".
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_citypass_open_layout;
    }

    @Override
    public void onBindViewHolder(OrderingCityPassBuyHolder viewholder) {
        OrderingCityPassBuyHolder holder = (OrderingCityPassBuyHolder) viewholder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            // The item, not eventListener, is given to the holder, so every holder event passes
            // through onEvent below.
            holder.renderData((CityPassOrderingBannerVO) getData(), this);
        }
    }

    @Override
    public void onEvent(int type, Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(type), obj});
        } else if (eventListener != null) {
            eventListener.onEvent(type, obj);
        }
    }

    private static transient ISurgeon $surgeonFlag;
}
