/*
 * getScroller picks one of three subclasses by the running SDK level, and each subclass implements
 * the abstract fling, offset computation, finish and position methods below.
 */
package com.taobao.movie.android.common.scrollerproxy;

import android.content.Context;
import android.os.Build;

/**
 * A fling scroller across Android versions: Scroller before API 9, OverScroller from 9, and the
 * ICS fix from 14.
 */
public abstract class ScrollerProxy {

    public static ScrollerProxy getScroller(Context context) {
        // The checks run from the lowest level up. SDK 10 fails this first test and is below 14,
        // so it gets GingerScroller, while SDK 14 or higher falls through to IcsScroller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new PreGingerScroller(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new GingerScroller(context);
        } else {
            return new IcsScroller(context);
        }
    }

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
