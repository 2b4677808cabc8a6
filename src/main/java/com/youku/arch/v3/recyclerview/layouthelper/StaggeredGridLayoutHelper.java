package com.youku.arch.v3.recyclerview.layouthelper;

/**
 * A staggered grid whose lane count may be changed for the screen width; rawLane keeps the count
 * it was made with, so a new count is always worked out from the configured one.
 */
public class StaggeredGridLayoutHelper extends com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper {
    private final int rawLane;

    public StaggeredGridLayoutHelper(int lane) {
        super(lane);
        this.rawLane = lane;
    }

    public StaggeredGridLayoutHelper(int lane, int gap) {
        super(lane, gap);
        this.rawLane = lane;
    }

    public int getRawLane() {
        return rawLane;
    }
}
