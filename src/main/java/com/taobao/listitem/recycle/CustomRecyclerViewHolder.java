/*
 * Keeps a list row's view together with the data item bound to it, and caches child views by id so
 * repeated lookups skip the view-tree search. Each method first offers its call to the static
 * $surgeonFlag hook and skips its own body when the hook supports that method's key.
 */
package com.taobao.listitem.recycle;

import android.util.SparseArray;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder;

public class CustomRecyclerViewHolder<ITEM extends RecyclerDataItem> extends
        BaseViewHolder {
    private static transient ISurgeon $surgeonFlag;
    protected int dataHash = -1;
    protected ITEM bindItem;
    private SparseArray<View> viewHolderSparseArr;

    public CustomRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(ITEM item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        this.bindItem = item;
    }

    /**
     * The SparseArray is created on first use with room for four ids. A lookup that finds nothing
     * stores null, so the next call for that id searches itemView again. The cast to V is
     * unchecked, so a wrong type only fails where the caller assigns the result.
     */
    public <V extends View> V findViewById(int viewId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (V) surgeon.surgeon$dispatch("3", new Object[]{this, viewId});
        }
        if (viewHolderSparseArr == null) {
            viewHolderSparseArr = new SparseArray<View>(4);
        }
        View view = viewHolderSparseArr.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewHolderSparseArr.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Returns whatever bindItem last stored, or null before the first bind.
     */
    public ITEM getBindItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ITEM) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return bindItem;
    }

}
