/*
 * Section header row that shows its String title in the row's root view. Unlike the inflating
 * items, it supplies only a layout id, perform_group_item, and leaves inflation to the base class.
 * Binding then casts that root itself to a TextView.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class PerformGroupItem extends RecyclerDataItem<PerformGroupItem.ViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public PerformGroupItem(String title) {
        super(title);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.perform_group_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // The root is assumed to be a TextView; if the cast or setText throws, the exception is
        // swallowed and the header keeps whatever text it already had.
        try{
            ((TextView) holder.itemView).setText(data);
        }catch (Exception e){
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
