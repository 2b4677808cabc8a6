/*
 * Base for items held by an ItemAdapter: subclasses create and bind their own view, and the item
 * keeps a reference to its adapter so it can remove itself. Each method first offers the call to
 * the ISurgeon hook under its own id and runs its body only when the hook does not take it.
 */
package com.taobao.listitem.core.v2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class RecycleItem<V extends RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;

    public abstract View createView(ViewGroup parent);

    public abstract void bindViewHolder(V vholder);

    protected ItemAdapter adapter;

    /**
     * Package-private, so only code in this package sets the reference; returns this so the call
     * can be chained.
     */
    RecycleItem attachToAdapter(ItemAdapter adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecycleItem) surgeon.surgeon$dispatch("1", new Object[]{this, adapter});
        } else {
            this.adapter = adapter;
            return this;
        }
    }

    public void removeFromAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            // Without an earlier attachToAdapter the adapter is null and removal does nothing.
            if (this.adapter != null) {
                this.adapter.removeItem(this);
            }

        }
    }
}
