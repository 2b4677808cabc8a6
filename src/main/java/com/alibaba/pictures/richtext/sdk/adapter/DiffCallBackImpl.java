/*
 * Gives DiffUtil the sizes of an old and a new ViewData list and decides, for each pair of
 * positions, whether two items are the same item and whether their contents match. DiffUtil calls
 * the size methods first, then areItemsTheSame, and calls areContentsTheSame only for pairs
 * already judged to be the same item. An exception in either comparison is printed and counted as
 * a mismatch, so a failing item is reported as different rather than stopping the diff.
 */
package com.alibaba.pictures.richtext.sdk.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtils2;
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData;

/**
 * Compares two ViewData lists for DiffUtil; either list may be null and then counts as empty.
 */
public class DiffCallBackImpl extends DiffUtil.Callback {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The constructor stores both references as given, so later changes to these lists change what
     * the callbacks report.
     */
    public final List<ViewData> newList;
    public final List<ViewData> oldList;

    public DiffCallBackImpl(List<ViewData> oldList, List<ViewData> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)})).booleanValue();
        }
        try {
            // Should the new-list lookup yield null, this call throws and the catch below returns
            // false; the old item is handed to areContentsSame as it is.
            boolean matches = CollectionUtils2.getOrNull(this.newList, newItemPosition).areContentsSame(CollectionUtils2.getOrNull(this.oldList, oldItemPosition));
            // Logging is limited to pairs at equal positions, so shifted pairs produce no output.
            if (oldItemPosition == newItemPosition) {
                RichTextAdapter.logDebug("diff pos = " + newItemPosition + " is content same = " + matches);
            }
            return matches;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(oldItemPosition), Integer.valueOf(newItemPosition)})).booleanValue();
        }
        try {
            ViewData newItem = CollectionUtils2.getOrNull(this.newList, newItemPosition);
            ViewData oldItem = CollectionUtils2.getOrNull(this.oldList, oldItemPosition);
            // Items count as the same only when both exist, share a view type, carry non-null payloads
            // and pass isSameClass; anything else is a different item.
            if (newItem != null && oldItem != null && newItem.viewType == oldItem.viewType) {
                Object newPayload = newItem.payload;
                Object oldPayload = oldItem.payload;
                if (newPayload != null && oldPayload != null) {
                    // Example: two items with viewType 3 and non-null payloads go on to
                    // isSameTypeAs, while the same pair with one null payload returns false below.
                    return newItem.isSameTypeAs(oldItem);
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // With a null new list the size is 0, so DiffUtil reports every old item as removed.
        List<ViewData> list = this.newList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        // With a null old list, as on an adapter's first update, the size is 0, so every new item
        // is reported as inserted.
        List<ViewData> list = this.oldList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
