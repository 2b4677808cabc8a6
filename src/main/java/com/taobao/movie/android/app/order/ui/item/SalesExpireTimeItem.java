/*
 * Adapter row for a sales order's expiry time. It keeps the CinemaSalesOrderVO as its data, names
 * the layout to inflate, and on bind passes that data to SalesExpireTimeHolder.renderData. The
 * static hook object may take over either method by its key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class SalesExpireTimeItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public SalesExpireTimeItem(CinemaSalesOrderVO cinemaSalesOrderVO) {
        super(cinemaSalesOrderVO);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.sales_order_expire_time_item;
    }

    /**
     * The adapter must pair this item with a SalesExpireTimeHolder; any other holder type makes
     * the cast throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ((SalesExpireTimeHolder) viewHolder).renderData((CinemaSalesOrderVO) getData());
    }
}
