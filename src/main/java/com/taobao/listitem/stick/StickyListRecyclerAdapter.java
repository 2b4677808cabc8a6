/*
 * Gives a Context-based list adapter the header test and section lookup that StickyScrollListener
 * needs to pin a section header. A row is a header when its RecyclerDataItem is a StickyItem. The
 * section lookup reuses that test while moving from the given row toward index 0, and both calls
 * can be diverted through the instrumentation hook first.
 */
package com.taobao.listitem.stick;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;

import unnamed.Logger4;
import unnamed.StringBuilderUtil2;

/**
 * Stick list adapter
 *
 */
public class StickyListRecyclerAdapter extends CustomRecyclerAdapter implements StickyScrollListener.StickyHeaderAdapter {
    // set by the hotfix framework to redirect method calls
    private static transient ISurgeon $surgeonFlag;

    public StickyListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isStickyType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, position});
        }
        // Guarding the index lets callers pass any position, such as a negative one, and get
        // false.
        if(position < 0 || position >= items.size()) return false;
        RecyclerDataItem dataItem =  items.get(position);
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
        // Linear in the distance to the previous header, so a long section with no header above
        // costs a full scan to the top. Example: headers at 0 and 5, position 7 checks 7, 6, 5 and
        // returns 5.
        for (int i = position; i >= 0; i-- ) {
            if (isStickyType(i)) {
                return i;
            }
        }
        // Runs only on the no-header path, just before returning -1, and records how long the
        // failed scan took.
        Logger4.log("getSectionStickyPosition",  StringBuilderUtil2.createBuilder("").append(System.currentTimeMillis() - start).toString());
        return  -1;
    }

}
