/*
 * Six callbacks an implementer receives; onStart passes header and target heights, onMove an
 * offset.
 */
package com.taobao.movie.damai.hrecycleview;

public interface RefreshTrigger {
    void onComplete();

    void onMove(boolean isComplete, boolean isAutomatic, int offset);

    void onRefresh();

    void onRelease();

    void onReset();

    void onStart(boolean isAutomatic, int headerHeight, int targetHeight);
}
