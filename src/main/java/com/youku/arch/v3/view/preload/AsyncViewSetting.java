package com.youku.arch.v3.view.preload;

import android.view.ViewGroup;

/**
 * One layout to inflate ahead of use: how many views to make at first, how many to keep at most,
 * its priority and the parent whose layout params they take (may be null).
 */
public class AsyncViewSetting {

    public enum AsyncViewPriority {
        HIGH, NORMAL, LOW
    }

    private final int layoutId;
    private final int initCount;
    private final int maxCount;
    private final AsyncViewPriority priority;
    private final ViewGroup parent;

    public AsyncViewSetting(int layoutId, int initCount, int maxCount, AsyncViewPriority priority,
                            ViewGroup parent) {
        this.layoutId = layoutId;
        this.initCount = initCount;
        this.maxCount = maxCount;
        this.priority = priority;
        this.parent = parent;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getInitCount() {
        return initCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public AsyncViewPriority getPriority() {
        return priority;
    }

    public ViewGroup getParent() {
        return parent;
    }
}
