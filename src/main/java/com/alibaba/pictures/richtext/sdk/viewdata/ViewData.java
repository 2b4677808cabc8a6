/*
 * Base for list items that pair a view type with a payload; subclasses decide whether contents are
 * equal, while type sameness comes from the payload's runtime class.
 */
package com.alibaba.pictures.richtext.sdk.viewdata;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class ViewData<T> {
    public final T payload;
    public final int viewType;
    private static transient ISurgeon $surgeonFlag;

    public ViewData(int viewType, @NonNull T payload) {
        this.viewType = viewType;
        this.payload = payload;
    }

    public abstract boolean areContentsSame(@NonNull ViewData<T> viewData);

    public boolean isSameTypeAs(@NonNull ViewData<T> viewData) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, viewData})).booleanValue();
        }
        // Classes must match exactly, so a payload subclass differs from its parent, and viewType
        // is not compared.
        return this.payload.getClass() == viewData.payload.getClass();
    }
}
