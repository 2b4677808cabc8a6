/*
 * Adapter row for a sales order's valid date. It stores the CinemaSalesOrderVO as its data, names
 * the layout to inflate and, on bind, passes the data to SalesValidDateHolder.renderData. Either
 * method is handed to the static hook object when it supports that method's key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class SalesValidDateItem extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public SalesValidDateItem(CinemaSalesOrderVO cinemaSalesOrderVO) {
        super(cinemaSalesOrderVO);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.sales_order_valid_date;
    }

    /**
     * Requires the adapter to have built a SalesValidDateHolder for this row, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        ((SalesValidDateHolder) viewHolder).renderData((CinemaSalesOrderVO) getData());
    }
}
