/*
 * Base class for film-detail list blocks. It adds a second event listener alongside the inherited
 * one, and it records a hash of the data from the last bind. Subclasses call onBindViewHolder
 * through super so that the hash is stored, and isDataChanged compares later data against it. Each
 * method other than the constructors first passes the call to the IpChange hook when that hook
 * supports the method's key, and then skips its own body.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;

public abstract class FilmDetailDataItem<T extends CustomRecyclerViewHolder, D> extends RecyclerExtDataItem<T, D> {
    private static transient IpChange $ipChange;
    // Hash of the data at the last bind, used to detect changed data.
    private int boundHash;

    /**
     * Fallback listener set by setListener. dispatchEvent uses it only when the inherited
     * eventListener is null, while onEvent notifies both listeners.
     */
    protected OnEventListener listener2;

    public FilmDetailDataItem(D data) {
        super(data);
        // Starts at -1, so isDataChanged reports true before the first bind unless the data's own
        // hashCode happens to be -1.
        boundHash = -1;
    }

    public FilmDetailDataItem(D data, OnItemEventListener listener) {
        super(data, listener);
        this.boundHash = -1;
    }

    public void setListener(OnEventListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-467632440")) {
            ipChange.ipc$dispatch("-467632440", new Object[]{this, listener});
            return;
        }
        this.listener2 = listener;
    }

    /**
     * Returns the answer of the first listener it finds. The inherited eventListener wins,
     * listener2 is tried only when eventListener is null, and false comes back when neither is
     * set.
     */
    public boolean dispatchEvent(int eventType, Object data, Object extraData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "904617792")) {
            return ((Boolean) ipChange.ipc$dispatch("904617792", new Object[]{this, Integer.valueOf(eventType), data, extraData})).booleanValue();
        }
        if (this.eventListener != null) {
            return this.eventListener.onEvent(eventType, data, extraData);
        }
        if (this.listener2 != null) {
            return this.listener2.onEvent(eventType, data, extraData);
        }
        return false;
    }

    /**
     * Default sort position of -1. Both article blocks override it with a BlockOrder value.
     */
    public int getOrder() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1548058965")) {
            return ((Integer) ipChange.ipc$dispatch("-1548058965", new Object[]{this})).intValue();
        }
        return -1;
    }

    @Override
    public boolean onEvent(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-565956472")) {
            return ((Boolean) ipChange.ipc$dispatch("-565956472", new Object[]{this, Integer.valueOf(type)})).booleanValue();
        }
        // Unlike dispatchEvent, this notifies both listeners with this item's data and no extra
        // data, ignores their results and always returns false.
        if (this.eventListener != null) {
            this.eventListener.onEvent(type, this.data, null);
        }
        if (this.listener2 != null) {
            this.listener2.onEvent(type, this.data, null);
        }
        return false;
    }

    /**
     * Example: after binding data whose hashCode is 42, an equal object returns false, while null
     * or an object hashing to 7 returns true. Different data that happens to share a hash also
     * counts as unchanged.
     */
    public boolean isDataChanged(D data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1039399354")) {
            return ((Boolean) ipChange.ipc$dispatch("1039399354", new Object[]{this, data})).booleanValue();
        } else if (data == null || data.hashCode() != this.boundHash) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(T holder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1532377674")) {
            ipChange.ipc$dispatch("1532377674", new Object[]{this, holder});
        } else {
            // this.data must be non-null here, because hashCode is called on it.
            this.boundHash = this.data.hashCode();
        }
    }
}
