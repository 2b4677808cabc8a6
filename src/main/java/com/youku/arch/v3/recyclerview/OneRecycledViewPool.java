/*
 * Keeps its own per-view-type limits and counts of pooled holders in two SparseIntArrays, next to
 * the platform pool. putRecycledView gives each view type not seen before a default limit of 5 and
 * raises the count up to that limit. getRecycledView lowers the count when a holder is handed out.
 * getRecycledViewCount reports the count and falls back to the parent's figure when the count is
 * zero. clear resets both arrays together with the pool.
 */
package com.youku.arch.v3.recyclerview;

import android.os.Looper;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecycledViewPool
 */
public class OneRecycledViewPool extends RecyclerView.RecycledViewPool {

    private final static int DEFAULT_MAX_SIZE = 5;
    private final SparseIntArray maxScrap = new SparseIntArray();
    private final SparseIntArray scrapLength = new SparseIntArray();

    @Override
    public void setMaxRecycledViews(int viewType, int max) {
        maxScrap.put(viewType, max);
        super.setMaxRecycledViews(viewType, max);
    }

    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        // The counters are not synchronised, so puts are only allowed on the main thread; any
        // other thread gets an IllegalStateException.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("can not call putRecycledView() outside main thread");
        }
        int viewType = scrap.getItemViewType();
        if (maxScrap.indexOfKey(viewType) < 0) {
            maxScrap.put(viewType, DEFAULT_MAX_SIZE);
            setMaxRecycledViews(viewType, DEFAULT_MAX_SIZE);
        }
        int scrapLen = 0;
        if(scrapLength.indexOfKey(viewType) >= 0){
            scrapLen = scrapLength.get(viewType);
        }
        // The count stops at the limit, just as the parent pool drops holders beyond its max. With
        // a max of 5 and a count of 5, a sixth put leaves the count at 5.
        if (maxScrap.get(viewType) > scrapLen) {
            scrapLength.put(viewType, scrapLen + 1);
        }

        super.putRecycledView(scrap);
    }

    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {
        RecyclerView.ViewHolder holder = super.getRecycledView(viewType);
        if (holder != null) {
            // SparseIntArray.get returns 0 for an unknown type, so no decrement happens for it.
            int scrapLen = scrapLength.get(viewType);
            if (scrapLen > 0) {
                scrapLength.put(viewType, scrapLen - 1);
            }
        }
        return holder;
    }

    @Override
    public int getRecycledViewCount(int viewType) {
        int recyclerViewCount = scrapLength.get(viewType);
        if (recyclerViewCount <= 0) {
            return super.getRecycledViewCount(viewType);
        }
        return recyclerViewCount;
    }

    /**
     * Types never registered, or registered with a limit of 0 or less, report 5.
     */
    public int getViewHolderMaxSize(int viewType){
        int maxSize = maxScrap.get(viewType);
        if(maxSize <= 0){
            return DEFAULT_MAX_SIZE;
        }
        return maxSize;
    }

    @Override
    public void clear() {
        maxScrap.clear();
        scrapLength.clear();
        super.clear();
    }

}
