/*
 * Abstract base for festival calendar list items: it adds a row id and a click listener on top of
 * the data and sticky settings held by StickyItem, for subclasses to bind and use.
 */
package com.taobao.movie.android.app.festival.ui.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public abstract class FcBaseItem<D> extends StickyItem<D> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stored as given and not checked for null here; subclasses read it directly.
     */
    protected FcItemClickListener clickListener;
    protected long itemId;

    public FcBaseItem(D data, long itemId, int stickyPosition, boolean sticky, FcItemClickListener listener) {
        super(data, stickyPosition, sticky);
        this.itemId = itemId;
        this.clickListener = listener;
    }

    /**
     * Returns the id given at construction unless the ISurgeon hook answers instead.
     */
    public long getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.itemId;
    }
}
