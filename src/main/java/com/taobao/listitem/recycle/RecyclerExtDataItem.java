/*
 * Extends RecyclerDataItem with an optional event listener and a position given at construction.
 * Both onEvent overloads and dispatchEvent pass an event type, the item's data and optional values
 * to the listener, and return false when no listener is set.
 */
package com.taobao.listitem.recycle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class RecyclerExtDataItem<T extends CustomRecyclerViewHolder, D> extends RecyclerDataItem<T, D> {
    private static transient ISurgeon $surgeonFlag;

    public interface OnItemEventListener<D> {
        boolean onEvent(int type, D data, Object values);
    }

    /**
     * Set only through the constructors; -1 unless the three-argument constructor supplies a
     * value. getCachedPosition returns it unchanged.
     */
    private int cachedPosition = -1;

    /**
     * Counts from one: adds one to the adapter's indexOfValue for this item's data, so data at
     * index 0 gives 1. Returns 0 when the inherited adapter field is null.
     */
    public int getPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (adapter != null) {
            return adapter.indexOfValue(data) + 1;
        }
        return 0;
    }

    public int getCachedPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return cachedPosition;
    }

    public OnItemEventListener eventListener;

    public RecyclerExtDataItem(D data) {
        super(data);
    }

    public RecyclerExtDataItem(D data, OnItemEventListener eventListener) {
        super(data);
        this.eventListener = eventListener;
        this.cachedPosition = -1;
    }

    public RecyclerExtDataItem(D data, OnItemEventListener eventListener, int position) {
        super(data);
        this.eventListener = eventListener;
        this.cachedPosition = position;
    }

    /**
     * Passes null as the values argument. The listener's boolean result is returned as is.
     */
    public boolean onEvent(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, type});
        }
        if (eventListener != null) {
            return eventListener.onEvent(type, getData(), null);
        }
        return false;
    }

    /**
     * Same as dispatchEvent.
     */
    public boolean onEvent(int type, Object values) {
        // Forwards to dispatchEvent, so the same listener and the same false result apply when no
        // listener is set.
        return dispatchEvent(type, values);
    }

    public boolean dispatchEvent(int type, Object values) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, type, values});
        }
        if (eventListener != null) {
            return eventListener.onEvent(type, getData(), values);
        }
        return false;

    }


}
