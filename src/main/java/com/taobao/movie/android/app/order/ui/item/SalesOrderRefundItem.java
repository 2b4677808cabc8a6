/*
 * A list item that wraps one CinemaSalesOrderVO and inflates the sales_order_refund layout. On
 * bind it passes that order to SalesOrderRefundHolder.renderData. Both methods first offer the
 * call to the static ISurgeon hook under their own id and use the built-in behaviour only when the
 * hook does not support it.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.trade.R;

public class SalesOrderRefundItem extends RecyclerDataItem<SalesOrderRefundHolder, CinemaSalesOrderVO> {
    private static transient ISurgeon $surgeonFlag;

    public SalesOrderRefundItem(CinemaSalesOrderVO cinemaSalesOrderVO) {
        super(cinemaSalesOrderVO);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.sales_order_refund;
    }

    @Override
    public void onBindViewHolder(SalesOrderRefundHolder viewHolder) {
        SalesOrderRefundHolder salesOrderRefundHolder = (SalesOrderRefundHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, salesOrderRefundHolder});
        } else {
            // The data returned is the CinemaSalesOrderVO passed to the constructor, cast back to
            // its type.
            salesOrderRefundHolder.renderData((CinemaSalesOrderVO) getData());
        }
    }
}
