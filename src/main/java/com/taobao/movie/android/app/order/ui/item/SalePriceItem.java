/*
 * Shows the price block of a CinemaSalesOrderVO, binding it to SalePriceHolder with this item as
 * the holder's event target. Each overridden method first checks the $surgeonFlag hook.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

public class SalePriceItem extends RecyclerDataItem<SalePriceHolder, CinemaSalesOrderVO> implements OrderEvent {
    private static transient ISurgeon $surgeonFlag;
    private OrderEvent eventListener;

    public SalePriceItem(CinemaSalesOrderVO cinemaSalesOrderVO, OrderEvent eventListener) {
        super(cinemaSalesOrderVO);
        setNeedsRebind(true);
        this.eventListener = eventListener;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Returns a fixed layout resource unless the hook supplies another id.
        return R.layout.sales_price_item;
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(SalePriceHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            // The holder receives this item rather than eventListener, so its events land in this
            // class's onEvent.
            holder.renderData((CinemaSalesOrderVO) getData(), this);
        }
    }

    /**
     * Events from the holder arrive here, but only the hook path acts on them; if no hook supports
     * this key the method returns without effect, and eventListener is not called.
     */
    @Override // com.taobao.movie.android.app.order.ui.item.OrderEvent
    public void onEvent(int eventCode, Object data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(eventCode), data});
        }
    }
}
