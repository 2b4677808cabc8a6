/*
 * Provides a list row that only supplies a fixed layout resource and binds no data. As in the
 * other items, each method first offers its call to the static hook object under a key and skips
 * its own body when that object supports the key.
 */
package com.taobao.movie.android.app.order.ui.item;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class OrderingDummyItem95 extends RecyclerDataItem {
    private static transient ISurgeon $surgeonFlag;

    public OrderingDummyItem95(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.order_ordering_frag_payment_tool_item_split_dummy95;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }
}
