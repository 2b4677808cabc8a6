/*
 * A list item with no bound content whose data is the given int boxed as an Integer, and whose
 * layout is a fixed blank resource. Both overridden methods first defer to the hook when it claims
 * their id.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class BlankItem extends RecyclerExtDataItem {
    // Hot-patch dispatch hook
    private static transient ISurgeon $surgeonFlag;

    /**
     * The int becomes the item's data object; nothing in this class reads it back.
     */
    public BlankItem(int i) {
        super(Integer.valueOf(i));
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.order_ui_blank_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // When the hook does not handle binding, nothing happens, since the blank layout has
            // no views to fill.
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
        }
    }

    /**
     * Holds no child view references, because binding never touches any.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
