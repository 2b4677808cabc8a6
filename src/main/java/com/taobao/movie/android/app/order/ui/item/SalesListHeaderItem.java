/*
 * Renders the header of a cinema sales list from a CinemaSalesListVO. It is display-only, with no
 * listener and no events. getLayoutId and onBindViewHolder each ask the $surgeonFlag hook first,
 * then fall back to the fixed header layout and the holder's renderData.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.trade.R;

public class SalesListHeaderItem extends RecyclerDataItem<SalesListHeaderHolder, CinemaSalesListVO> {
    private static transient ISurgeon $surgeonFlag;

    public SalesListHeaderItem(CinemaSalesListVO cinemaSalesListVO) {
        super(cinemaSalesListVO);
        setNeedsRebind(true);
    }

    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.sales_list_header_item;
    }

    /**
     * Exactly one path runs per bind: either the hook's dispatch or the holder's renderData with
     * the item's data.
     */
    @Override // com.taobao.listitem.recycle.RecyclerDataItem
    public void onBindViewHolder(SalesListHeaderHolder holder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            holder.renderData((CinemaSalesListVO) getData());
        }
    }
}
