/*
 * Carries one layout pass's RecyclerView state, recycler and text direction, plus a cache of views
 * keyed by adapter position. A view fetched for measuring can then be reused when it is laid out.
 * getView returns the cached view if present and otherwise asks the recycler, flagging where the
 * view came from. Callers add and remove cache entries themselves.
 */
package com.taobao.movie.combolist.superslim;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {
    private final RecyclerView.State state;
    public final RecyclerView.Recycler recycler;
    public final SparseArray<android.view.View> viewCache;
    public final boolean isLtr;

    public LayoutState(RecyclerView.LayoutManager lm, RecyclerView.Recycler r, RecyclerView.State state) {
        // The child count is only the initial capacity.
        viewCache = new SparseArray<>(lm.getChildCount());
        this.state = state;
        recycler = r;
        // 0 is View.LAYOUT_DIRECTION_LTR, so isLtr is true for left-to-right layouts.
        isLtr = lm.getLayoutDirection() == 0;
    }

    public RecyclerView.State getState() {
        return this.state;
    }

    public View getView(int pos) {
        android.view.View view = viewCache.get(pos);
        boolean recycled = false;
        // A cache hit leaves the entry in place; callers remove it when done.
        if (view != null) {
            recycled = true;
        } else {
            view = this.recycler.getViewForPosition(pos);
        }

        return new View(view, recycled);
    }

    public static class View {
        public final android.view.View view;
        /**
         * True when the view came from viewCache rather than the recycler.
         */
        public final boolean cached;

        public View(android.view.View view, boolean cached) {
            this.view = view;
            this.cached = cached;
        }

        public LayoutManager.LayoutParams getLayoutParams() {
            return (LayoutManager.LayoutParams) this.view.getLayoutParams();
        }
    }
}
