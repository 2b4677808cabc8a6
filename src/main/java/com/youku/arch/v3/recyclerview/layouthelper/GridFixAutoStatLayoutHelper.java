package com.youku.arch.v3.recyclerview.layouthelper;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

/**
 * A grid whose column count may be changed for the screen width; rawSpanCount keeps the count it
 * was made with, so a new count is always worked out from the configured one.
 */
public class GridFixAutoStatLayoutHelper extends GridLayoutHelper {
    private final int rawSpanCount;

    public GridFixAutoStatLayoutHelper(int spanCount) {
        super(spanCount);
        this.rawSpanCount = spanCount;
    }

    public int getRawSpanCount() {
        return rawSpanCount;
    }
}
