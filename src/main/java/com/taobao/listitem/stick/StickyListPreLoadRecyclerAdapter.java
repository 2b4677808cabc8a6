/*
 * Marks which list rows act as section headers and, for any row, finds the header that owns it, so
 * a scroll listener can pin that header above the list. A row counts as a header when its data
 * item is a StickyItem, and the owner lookup walks upward from the row using that same test.
 * Either call may first be redirected through the instrumentation hook.
 */
package com.taobao.listitem.stick;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.PreLoadAdapter;

import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

/**
 * Stick list adapter
 *
 */
public class StickyListPreLoadRecyclerAdapter extends PreLoadAdapter implements StickyScrollListener.StickyHeaderAdapter {
    // set by the hotfix framework to redirect method calls
    private static transient ISurgeon $surgeonFlag;

    public StickyListPreLoadRecyclerAdapter() {
        super();
    }

    @Override
    public boolean isStickyType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, position});
        }
        // Out-of-range positions, negatives included, count as not sticky instead of throwing.
        if(position < 0 || position >= items.size()) return false;
        com.taobao.listitem.recycle.RecyclerDataItem dataItem =  items.get(position);
        if (dataItem instanceof StickyItem) {
            return true;
        }
        return false;
    }

    @Override
    public int getSectionStickyPosition(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this, position});
        }
        if(position < 0 || position >= getItemCount()) return -1;
        long start = System.currentTimeMillis();
        // The scan starts at position itself, so a header row returns its own index; with headers
        // at 0 and 3, position 2 gives 0 and position 4 gives 3.
        for (int i = position; i >= 0; i-- ) {
            if (isStickyType(i)) {
                return i;
            }
        }
        // Reached only when no header sits at or above position, and it logs the scan's elapsed
        // milliseconds.
        Logger4.log("getSectionStickyPosition",  StringBuilderUtil2.createBuilder("").append(System.currentTimeMillis() - start).toString());
        return  -1;
    }

}
