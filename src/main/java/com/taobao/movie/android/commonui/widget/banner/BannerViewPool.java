/*
 * A fixed-capacity stack of page views implementing androidx Pools.Pool: release pushes a view
 * onto the array and acquire pops the most recently released one, so views come back last in,
 * first out. The size field counts the filled slots, and every slot at or above it is null.
 * release returns false for a view already pooled, found by an identity scan, and for any view
 * once the array is full. No method is synchronized.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * PageView复用池
 */
public class BannerViewPool implements Pools.Pool<View> {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    private final View[] pooledViews;
    private int size;

    /**
     * Capacity is fixed here; a value of 0 or less throws IllegalArgumentException.
     */
    public BannerViewPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pooledViews = new View[maxPoolSize];
    }

    public void clear() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{ this});
            return;
        }
        // Empties the pool by popping until acquire returns null, which clears each slot on the
        // way.
        while (acquire() != null) {
        }
    }

    @Override
    public boolean release(@NonNull View instance) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{ this, instance});
        }
        if (isInPool(instance)) {
            // already pooled, skip it
            return false;
        }
        if (size < pooledViews.length) {
            pooledViews[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public View acquire() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (View) $surgeonFlag.surgeon$dispatch("1", new Object[]{ this});
        }
        // Returns null when empty; the popped slot is set to null so the pool keeps no reference
        // to a view it has handed out.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            View instance = pooledViews[lastPooledIndex];
            pooledViews[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    private boolean isInPool(@NonNull View instance) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{ this, instance});
        }
        for (int i = 0; i < size; i++) {
            if (pooledViews[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
