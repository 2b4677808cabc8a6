/*
 * Holds a list's layout manager, optional shared view pool and adapter, and applies whichever are
 * set to a list; parts left null leave the list's own as they are.
 */
package com.youku.arch.v3.page;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.youku.arch.v3.adapter.ContentAdapter;

/**
 * The layout manager and adapter of a page's list, set on the list by config.
 */
public class RecycleViewSettings {

    private VirtualLayoutManager layoutManager;
    private ContentAdapter adapter;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public VirtualLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ContentAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ContentAdapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    public void config(RecyclerView recyclerView) {
        // A null list makes config do nothing, and the settings stay here for a later call.
        if (recyclerView == null) {
            return;
        }
        // The layout manager and pool go on before the adapter, so the adapter is attached to a
        // list that already has them.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // Lists given the same pool reuse each other's recycled item views of matching view type.
        if (recycledViewPool != null) {
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
