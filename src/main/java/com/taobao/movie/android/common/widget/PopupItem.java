/*
 * Holds a popup entry's title, icon and id behind getters, with isSelectable answering false
 * unless the dispatch hook handles it.
 */
package com.taobao.movie.android.common.widget;

import android.graphics.drawable.Drawable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PopupItem {
    private static transient ISurgeon $surgeonFlag;
    private Drawable icon = null;
    /**
     * -1 marks an item with no id, and title and icon start null. The getters return the fields as
     * they stand, so callers must handle these defaults.
     */
    private int itemId = -1;
    private String title = null;

    public PopupItem() {
    }

    public String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "2") ? this.title : (String) surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    public Drawable getIcon() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "4") ? this.icon : (Drawable) surgeon.surgeon$dispatch("4", new Object[]{this});
    }

    public int getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "6") ? this.itemId : ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
    }

    public boolean isSelectable() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "8") ? false : ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this})).booleanValue();
    }
}
