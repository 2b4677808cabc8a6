package com.youku.arch.v3.recyclerview.layouthelper;

/**
 * The staggered grid of feed lists: lanes as in StaggeredGridLayoutHelper.
 */
public class FeedStaggeredGridLayoutHelper extends StaggeredGridLayoutHelper {

    public FeedStaggeredGridLayoutHelper(int lane) {
        super(lane);
    }

    public FeedStaggeredGridLayoutHelper(int lane, int gap) {
        super(lane, gap);
    }
}
