/*
 * Callback through which a child reports whether pull-down refresh should be enabled.
 */
package com.taobao.movie.android.app.performance.ui.interfaces;

public interface PerformanceChildListener {
    void onPulldownRefreshEnable(boolean pulldown);
}
